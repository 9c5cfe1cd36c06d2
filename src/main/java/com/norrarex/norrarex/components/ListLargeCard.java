/*
 * Card view that inflates its layout into itself, then reads styled XML attributes for image,
 * title, description and button text, showing each part only when a usable value is given and
 * hiding it otherwise. Public setters let callers change parts later, and the image, description
 * and button setters also make their view visible again. All view lookups go through
 * findViewCached, which stores findViewById results by id in a map created on first use.
 */
package com.norrarex.norrarex.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class ListLargeCard extends ConstraintLayout {

    public ListLargeCard(Context context, AttributeSet attrs) {

        super(context, attrs);

        inflate(context, R.layout.comp_list_large_card, this);

        setupAttributes(attrs);
    }

    private void setupAttributes(AttributeSet attrs) {

        TypedArray a = getContext()
                .getTheme().obtainStyledAttributes(attrs, R.styleable.ListLargeCard, 0, 0);

        // -1 is the fallback when the image attribute is absent, and the check below uses it to
        // decide whether to hide the image.
        final int resId =  a.getResourceId(R.styleable.ListLargeCard_large_card_image, -1);
        final String title = a.getString(R.styleable.ListLargeCard_large_card_title);
        final String description = a.getString(R.styleable.ListLargeCard_large_card_description);
        final String buttonText = a.getString(R.styleable.ListLargeCard_large_card_button_text);
        // Recycled once every value has been copied out into locals, before any view work, because
        // the TypedArray must not be read after recycling.
        a.recycle();

        if ( resId != -1){
            setImageResource(resId);
        }else{
            hideImage();
        }

        if (title != null)
            setTitle(title);

        // Description and button text are hidden when missing or whitespace-only, so a value of "
        // " hides the description, while a null title is simply not set.
        if ( description == null || StringsKt.isBlank(description)){
            hideDescription();
        }else{
            setDescription(description);
        }

        if ( buttonText == null || StringsKt.isBlank(buttonText)){
            hideButton();
        }else{
            setButtonText(buttonText);
        }
    }

    public void setImageResource(int resId){
        ImageView imageView = (ImageView) findViewCached(R.id.list_large_card_iv);
        ViewExtensionsKt.showView(imageView);
        ((ImageView) findViewCached(R.id.list_large_card_iv)).setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), resId));
    }

    private void hideImage(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_large_card_iv));
    }

    public void setTitle(String title){
        ((TextView) findViewCached(R.id.list_large_card_title)).setText(title);
    }

    public void setDescription(String description){
        showDescription();
        ((TextView) findViewCached(R.id.list_large_card_description)).setText(description);
    }

    public void showDescription(){
        ViewExtensionsKt.showView(findViewCached(R.id.list_large_card_description));
    }

    public void hideDescription(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_large_card_description));
    }

    public void showButton(){
        ViewExtensionsKt.showView(findViewCached(R.id.list_large_card_button));
    }

    public void hideButton(){
        ViewExtensionsKt.goneView(findViewCached(R.id.list_large_card_button));
    }

    public void setButtonText(String title){
        showButton();
        ((Button) findViewCached(R.id.list_large_card_button)).setText(title);
    }

    /**
     * Each click calls the listener through ClickListenerAdapter, and setting a new one replaces
     * the button's previous listener.
     */
    public void setButtonClickListener(Function0<Unit> listener){
        ((Button) findViewCached(R.id.list_large_card_button)).setOnClickListener(new ClickListenerAdapter(listener));
    }

    private HashMap viewCache;

    public View findViewCached(int id) {
        if ( viewCache == null) {
            this.viewCache =  new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A null entry counts as a miss, so an id not found in the layout is looked up again on
        // every call.
        if (view == null)
        {
            view = findViewById(id);

            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
