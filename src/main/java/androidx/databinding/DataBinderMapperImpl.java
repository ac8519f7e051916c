package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the app is the only module with data-binding layouts,
 * so it is the app's mapper.
 */
public class DataBinderMapperImpl extends com.game.bluewhale.recycle.file.DataBinderMapperImpl {
}
