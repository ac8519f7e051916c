// Stand-in for XPopup's PopupAnimation under its renamed package: how a popup's content enters.
package popupenums;

/**
 * Only this constant is defined, unlike XPopup's enum, which has many more.
 */
public enum PopupAnimation {
    /** Grows from slightly smaller and fades in, about its centre. */
    ScaleAlphaFromCenter
}
