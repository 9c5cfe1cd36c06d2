/*
 * Holds the tutorial card and exposes it to TutorialPresenter through TutorialView. The presenter
 * is created in the constructor with this holder and also serves as the binder. showTutorial
 * removes the card's elevation. hideTutorial wires the cancel and ok buttons so that each click
 * first sends an analytics event and then a follow-up event through the listener held by the base
 * holder, cast to ViewEventsSource.
 */
package com.norrarex.norrarex.retailer.viewholders;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer2.DataHolderListener;
import com.norrarex.norrarex.retailer2.RetailerScreenListener;
import com.norrarex.norrarex.retailer2.ViewEventsSource;
import com.norrarex.norrarex.actions.AnalyticsEvent;
import com.norrarex.norrarex.actions.EmptyEvent;
import com.norrarex.norrarex.actions.RefreshRetailersEvent;
import com.norrarex.norrarex.viewholder.Bindable;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TutorialViewHolder extends ListenerViewHolder implements TutorialContract.TutorialView {

  @NotNull
  private final DataHolderListener presenter;


  @Override
  @NotNull
  public Bindable getBinder() {
      return getPresenter();
  }

  public TutorialViewHolder(@NotNull ViewGroup parent, @NotNull ViewEventsSource mvpView) {
    super(R.layout.view_tutorial_alligator, parent, mvpView);
    this.presenter = new TutorialPresenter(this, mvpView);
  }

  public DataHolderListener getPresenter() {
    return this.presenter;
  }


  @Override
  public void hideTutorial() {
    AppCompatButton cancelButton = itemView.findViewById(R.id.retailer_tutorial_cancel);
    // Cancel emits the cancel analytics event and then RefreshRetailersEvent. The ok button below
    // emits the accepted analytics event and then EmptyEvent. The listener is looked up again on
    // every click.
    cancelButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        ((ViewEventsSource) getListener()).events().onNext(new AnalyticsEvent(listener -> {
          // The lambda reports the cancel through the listener it receives and returns Unit, as a
          // Kotlin function type requires.
          listener.onTutorialCancelled();
          return Unit.INSTANCE;
        }));
        ((ViewEventsSource) getListener()).events().onNext(RefreshRetailersEvent.INSTANCE);

      }
    });

    AppCompatButton joinButton = itemView.findViewById(R.id.retailer_tutorial_ok);
    joinButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        ((ViewEventsSource) getListener()).events().onNext(new AnalyticsEvent(listener -> {
          // Same shape as the cancel callback, but it reports acceptance instead.
          listener.onTutorialAccepted();
          return Unit.INSTANCE;
        }));
        ((ViewEventsSource) getListener()).events().onNext(EmptyEvent.INSTANCE);
      }
    });

  }

  @Override
  public void showTutorial() {
    CardView cardView = itemView.findViewById(R.id.retailer_tutorial_view_item);
    // Elevation 0 flattens the card onto its background; nothing here changes visibility.
    cardView.setCardElevation(0f);

  }
}
