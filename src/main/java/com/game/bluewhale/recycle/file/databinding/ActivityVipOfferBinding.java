/*
 * Holds typed references to every named view of the activity_vip_offer layout plus one bindable
 * click listener, and offers static factories that inflate that layout or wrap a view already
 * inflated from it. It mirrors the first-visit screen binding, adding an offer row (offerLayout)
 * and an offer tip text. ViewDataBinding builds the concrete ActivityVipOfferBindingImpl, which
 * resolves the views, passes them to this constructor and implements setOnClickListener. Callers
 * obtain an instance, set the listener, and the next binding pass applies it to the clickable
 * views.
 */
package com.game.bluewhale.recycle.file.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.game.bluewhale.recycle.file.R;

/**
 * Abstract so the listener wiring for this layout lives in the subclass, while screens that use it
 * depend only on these fields and factories.
 */
public abstract class ActivityVipOfferBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout adsLayout;

    @NonNull
    public final ImageView adsLogo;

    @NonNull
    public final ConstraintLayout baseContainer;

    @NonNull
    public final ImageView baseFree;

    @NonNull
    public final ImageView baseNoAds;

    @NonNull
    public final ImageView basePhoto;

    @NonNull
    public final ImageView baseRefund;

    @NonNull
    public final ImageView baseScan;

    @NonNull
    public final TextView baseText;

    @NonNull
    public final ImageView baseVideo;

    @NonNull
    public final RelativeLayout bottomLayout;

    /**
     * One of three views that receive mOnClickListener on a binding pass, with offerLayout and
     * actionLayout.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final RelativeLayout freeLayout;

    @NonNull
    public final ImageView freeLogo;

    @NonNull
    public final TextView noteText;

    /**
     * Gets the same listener as closeButton and actionLayout, so the shared handler distinguishes
     * the three by the clicked View.
     */
    @NonNull
    public final RelativeLayout offerLayout;

    @NonNull
    public final TextView offerTipText;

    @NonNull
    public final TextView payTipText;

    @NonNull
    public final RelativeLayout photoLayout;

    @NonNull
    public final ImageView photoLogo;

    @NonNull
    public final ConstraintLayout proContainer;

    @NonNull
    public final ImageView proFree;

    @NonNull
    public final ImageView proNoAds;

    @NonNull
    public final ImageView proPhoto;

    @NonNull
    public final ImageView proRefund;

    @NonNull
    public final ImageView proScan;

    @NonNull
    public final TextView proText;

    @NonNull
    public final ImageView proVideo;

    @NonNull
    public final RelativeLayout refundLayout;

    @NonNull
    public final ImageView refundLogo;

    @NonNull
    public final RelativeLayout scanLayout;

    @NonNull
    public final ImageView scanLogo;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView titleSubText;

    @NonNull
    public final RelativeLayout topLayout;

    @NonNull
    public final RelativeLayout actionLayout;

    @NonNull
    public final RelativeLayout videoLayout;

    @NonNull
    public final ImageView videoLogo;

    /**
     * Public, but assigning it directly bypasses the dirty bit and rebind request that
     * setOnClickListener adds, so none of the three views is updated until another pass runs.
     */
    @Bindable
    public View.OnClickListener mOnClickListener;

    /**
     * Stores the views resolved by the subclass, which passes them positionally in exactly this
     * order. Adding or reordering a view, such as the offer fields placed between noteText and
     * payTipText, means changing both constructors together.
     */
    public ActivityVipOfferBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout adsLayout, ImageView adsLogo, ConstraintLayout baseContainer,
        ImageView baseFree, ImageView baseNoAds, ImageView basePhoto, ImageView baseRefund,
        ImageView baseScan, TextView baseText, ImageView baseVideo, RelativeLayout bottomLayout,
        ImageView closeButton, RelativeLayout freeLayout, ImageView freeLogo, TextView noteText,
        RelativeLayout offerLayout, TextView offerTipText, TextView payTipText,
        RelativeLayout photoLayout, ImageView photoLogo, ConstraintLayout proContainer,
        ImageView proFree, ImageView proNoAds, ImageView proPhoto, ImageView proRefund,
        ImageView proScan, TextView proText, ImageView proVideo, RelativeLayout refundLayout,
        ImageView refundLogo, RelativeLayout scanLayout, ImageView scanLogo, TextView titleText,
        TextView titleSubText, RelativeLayout topLayout, RelativeLayout actionLayout,
        RelativeLayout videoLayout, ImageView videoLogo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsLayout = adsLayout;
        this.adsLogo = adsLogo;
        this.baseContainer = baseContainer;
        this.baseFree = baseFree;
        this.baseNoAds = baseNoAds;
        this.basePhoto = basePhoto;
        this.baseRefund = baseRefund;
        this.baseScan = baseScan;
        this.baseText = baseText;
        this.baseVideo = baseVideo;
        this.bottomLayout = bottomLayout;
        this.closeButton = closeButton;
        this.freeLayout = freeLayout;
        this.freeLogo = freeLogo;
        this.noteText = noteText;
        this.offerLayout = offerLayout;
        this.offerTipText = offerTipText;
        this.payTipText = payTipText;
        this.photoLayout = photoLayout;
        this.photoLogo = photoLogo;
        this.proContainer = proContainer;
        this.proFree = proFree;
        this.proNoAds = proNoAds;
        this.proPhoto = proPhoto;
        this.proRefund = proRefund;
        this.proScan = proScan;
        this.proText = proText;
        this.proVideo = proVideo;
        this.refundLayout = refundLayout;
        this.refundLogo = refundLogo;
        this.scanLayout = scanLayout;
        this.scanLogo = scanLogo;
        this.titleText = titleText;
        this.titleSubText = titleSubText;
        this.topLayout = topLayout;
        this.actionLayout = actionLayout;
        this.videoLayout = videoLayout;
        this.videoLogo = videoLogo;
    }

    /**
     * The subclass stores the value, marks it dirty and schedules a rebind; null removes the
     * listener from all three views on the next pass.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);

    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityVipOfferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_offer, null,
                false, bindingComponent);
    }

    @NonNull
    public static ActivityVipOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVipOfferBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_offer, root,
                attachToParent, bindingComponent);
    }

    /**
     * Wraps a view that was inflated from activity_vip_offer; a view from another layout does not
     * yield this binding type.
     */
    public static ActivityVipOfferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVipOfferBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityVipOfferBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_vip_offer);
    }
}
