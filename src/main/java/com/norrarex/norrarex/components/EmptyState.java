/*
 * Builds an empty-state panel with an optional image, title, message, one action button and two
 * link buttons, configured from XML attributes and changeable later through public setters. The
 * constructor inflates the layout, then setupAttributes copies every attribute into fields and
 * applyViewState pushes those fields into the child views in one pass. Text setters show their
 * view for non-null input and hide it for null, so a missing attribute hides that element. Click
 * callbacks are attached separately by wrapping a Kotlin Function0 in one of three small
 * OnClickListener classes.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.button.TextButton;
import com.norrarex.norrarex.utils.ImageUtils;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyState extends ConstraintLayout {
    private static final int titleStyle;
    private static final int bodyStyle;
    private int imageMarginTop;
    private int titleMarginTop;
    private int buttonMarginTop;
    private int buttonMarginBottom;
    private int imageResId;
    private String title;
    private String message;
    private String actionButtonLabel;
    private String linkButtonLabel;
    private String secondaryLinkButtonLabel;
    public static final EmptyState.Companion Companion = new EmptyState.Companion();
    private HashMap _$_findViewCache;

    private final void setupAttributes(AttributeSet set) {
        Context context = this.getContext();
        TypedArray array = context.getTheme().obtainStyledAttributes(set, R.styleable.EmptyState, 0, 0);

        try {
            // getResourceId returns 0 when es_image is absent, and setImage treats 0 as no image.
            this.imageResId = array.getResourceId(R.styleable.EmptyState_es_image, 0);
            this.title = array.getString(R.styleable.EmptyState_es_title);
            this.message = array.getString(R.styleable.EmptyState_es_message);
            this.actionButtonLabel = array.getString(R.styleable.EmptyState_es_button_label);
            // Margins default to 0 pixels; getDimensionPixelOffset truncates the dimension to a
            // whole pixel offset.
            this.imageMarginTop = array.getDimensionPixelOffset(R.styleable.EmptyState_es_image_marginTop, 0);
            this.buttonMarginTop = array.getDimensionPixelOffset(R.styleable.EmptyState_es_button_marginTop, 0);
            this.buttonMarginBottom = array.getDimensionPixelOffset(R.styleable.EmptyState_es_button_marginBottom, 0);
            this.linkButtonLabel = array.getString(R.styleable.EmptyState_es_link_button_label);
            this.secondaryLinkButtonLabel = array.getString(R.styleable.EmptyState_es_secondary_link_button_label);
            this.titleMarginTop = array.getDimensionPixelOffset(R.styleable.EmptyState_es_title_marginTop, 0);
            // This runs inside the try, after every field has been read, so the array is recycled
            // even if a setter throws.
            this.applyViewState();
        } finally {
            array.recycle();
        }

    }

    /**
     * Applies each stored field to its view, and each element's visibility depends only on its own
     * value. For example, a null title hides empty_state_title while the message still shows if
     * es_message was set.
     */
    private final void applyViewState() {
        this.setImage(this.imageResId);
        this.setImageMarginTop(this.imageMarginTop);
        this.setTitle(this.title);
        this.setMessage(this.message);
        this.setActionButtonLabel(this.actionButtonLabel);
        this.setButtonMarginTop(this.buttonMarginTop);
        this.setButtonMarginBottom(this.buttonMarginBottom);
        this.setLinkButtonLabel(this.linkButtonLabel);
        this.setSecondaryLinkButtonLabel(this.secondaryLinkButtonLabel);
        this.setTitleMarginTop(this.titleMarginTop);
    }

    /**
     * A margin of 0 is skipped, so a missing es_title_marginTop keeps the layout's top margin.
     * setImageMarginTop and setButtonMarginTop have no such check and apply 0 as well.
     */
    public final void setTitleMarginTop(int margin) {
        if(margin != 0) {
            AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.empty_state_title);
            // mask 13: left, right and bottom keep their defaults, only top is set
            ViewExtensionsKt.setMargins$default(view, (Integer)null, Integer.valueOf(margin), (Integer)null, (Integer)null, 13, (Object)null);
        }

    }

    /**
     * The image shows only when resId is non-zero and the drawable loads; a
     * Resources.NotFoundException hides the view instead of propagating. For example, resId 0
     * hides the view without any lookup.
     */
    public final void setImage(int resId) {
        AppCompatImageView view = (AppCompatImageView)this._$_findCachedViewById(R.id.empty_state_image);
        if(resId != 0) {
            try {
                ImageUtils.setVectorDrawable((ImageView)view, resId);
                ViewExtensionsKt.showView(view);
            } catch (Resources.NotFoundException e) {
                ViewExtensionsKt.goneView(view);
            }
        } else {
            ViewExtensionsKt.goneView(view);
        }

    }

    private final void setImageMarginTop(int margin) {
        AppCompatImageView view = (AppCompatImageView)this._$_findCachedViewById(R.id.empty_state_image);
        ViewExtensionsKt.setMargins$default(view, (Integer)null, Integer.valueOf(margin), (Integer)null, (Integer)null, 13, (Object)null);
    }

    /**
     * Null hides the title rather than clearing its text, and any later non-null text shows it
     * again.
     */
    public final void setTitle(String text) {
        AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.empty_state_title);
        if(text != null) {
            view.setText(text);
            ViewExtensionsKt.showView(view);
        } else {
            ViewExtensionsKt.goneView(view);
        }

    }

    public final void setMessage(String text) {
        AppCompatTextView view = (AppCompatTextView)this._$_findCachedViewById(R.id.empty_state_message);
        if(text != null) {
            view.setText(text);
            ViewExtensionsKt.showView(view);
        } else {
            ViewExtensionsKt.goneView(view);
        }

    }

    /**
     * The label controls the button's visibility, while its top and bottom margins are set
     * separately by the private margin setters.
     */
    public final void setActionButtonLabel(String label) {
        AppCompatButton button = (AppCompatButton)this._$_findCachedViewById(R.id.empty_state_action_button);
        if(label != null) {
            button.setText(label);
            ViewExtensionsKt.showView(button);
        } else {
            ViewExtensionsKt.goneView(button);
        }

    }

    /**
     * The TextButton gets its text through setUpLabel rather than setText; visibility follows the
     * same null rule as the other labels.
     */
    public final void setLinkButtonLabel(String label) {
        TextButton button = (TextButton)this._$_findCachedViewById(R.id.empty_state_link_button_bottom);
        if(label != null) {
            button.setUpLabel(label);
            ViewExtensionsKt.showView(button);
        } else {
            ViewExtensionsKt.goneView(button);
        }

    }

    public final void setSecondaryLinkButtonLabel(String label) {
        TextButton button = (TextButton)this._$_findCachedViewById(R.id.empty_state_secondary_link_button_bottom);
        if(label != null) {
            button.setUpLabel(label);
            ViewExtensionsKt.showView(button);
        } else {
            ViewExtensionsKt.goneView(button);
        }

    }

    private final void setButtonMarginTop(int margin) {
        AppCompatButton button = (AppCompatButton)this._$_findCachedViewById(R.id.empty_state_action_button);
        ViewExtensionsKt.setMargins$default(button, (Integer)null, Integer.valueOf(margin), (Integer)null, (Integer)null, 13, (Object)null);
    }

    private final void setButtonMarginBottom(int margin) {
        AppCompatButton button = (AppCompatButton)this._$_findCachedViewById(R.id.empty_state_action_button);
        // mask 7: left, top and right keep their defaults, only bottom is set
        ViewExtensionsKt.setMargins$default(button, (Integer)null, (Integer)null, (Integer)null, Integer.valueOf(margin), 7, (Object)null);
    }

    /**
     * Each call replaces the button's previous listener. The callback is invoked with no arguments
     * on every click, and the clicked view is not passed on.
     */
    public final void setActionButtonClickListener(Function0<Unit> listener) {
        ((AppCompatButton)this._$_findCachedViewById(R.id.empty_state_action_button)).setOnClickListener(new ActionClickListener(listener));
    }

    public final void setLinkButtonClickListener(Function0<Unit> listener) {
        ((TextButton)this._$_findCachedViewById(R.id.empty_state_link_button_bottom)).setOnClickListener(new LinkButtonClickListener(listener));
    }

    public final void setSecondaryLinkButtonClickListener(Function0<Unit> listener) {
        ((TextButton)this._$_findCachedViewById(R.id.empty_state_secondary_link_button_bottom)).setOnClickListener(new SecondaryLinkButtonClickListener(listener));
    }

    /**
     * Attributes are applied only here, at construction; later calls to the public setters change
     * the views directly and leave the stored fields as they were.
     */
    public EmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.comp_empty_state, this);
        this.setupAttributes(attrs);
    }

    /**
     * The first lookup for each id goes to findViewById, and later lookups reuse the map entry; a
     * null result is looked up again next time.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    static {
        titleStyle = R.style.H2;
        bodyStyle = R.style.Body;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
