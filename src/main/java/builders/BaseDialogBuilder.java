/*
 * Subclasses inflate their layout in initView through setLayout and create the dialog in build.
 * show joins the two: it builds a new dialog, sets rootView as its content and displays it.
 */
package builders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.game.bluewhale.recycle.file.R;

/**
 * Builds a dialog around a layout. The constructor runs initView, so the subclass's views can be
 * set up straight after new; show builds the dialog and shows it with that layout.
 */
public abstract class BaseDialogBuilder<D extends AppCompatDialog> {
    protected Context context;
    protected int themeResId;
    protected View rootView;
    protected D dialog;

    public BaseDialogBuilder(@NonNull Context context) {
        this(context, R.style.Default_Dialog_Theme);
    }

    public BaseDialogBuilder(@NonNull Context context, @StyleRes int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
        // initView runs inside this super constructor, before the subclass's own field
        // initializers. It cannot rely on those fields, and any field it assigns that also has an
        // initializer is overwritten once this constructor returns.
        initView();
    }

    public abstract void initView();

    @NonNull
    public abstract D build();

    protected void setLayout(@LayoutRes int layoutId) {
        // Inflated with no parent, so the root's XML layout parameters are not applied here.
        rootView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public D show() {
        dialog = build();
        dialog.setContentView(rootView);
        dialog.show();
        return dialog;
    }
}
