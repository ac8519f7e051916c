/*
 * Ids that the binding classes match in setVariable. Both listener names equal 1, so either one
 * sets the same variable.
 */
package com.game.bluewhale.recycle.file;

/**
 * Ids of the bindable variables. Every binding class takes its click listener as variable 1, whether
 * the layout names it clickListener or onClickListener.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int onClickListener = 1;
}
