/*
 * Fills one payment-method row of a transaction's details from a TransactionPaymentDetails.
 * bindPaymentDetails first decides whether to show this payment's sum, then picks the title and
 * icon by payment type. For yoyo cards, the icon comes from the card brand through showCardType.
 * reset clears nothing, so a value set by an earlier bind stays unless the next bind overwrites
 * it.
 */
package com.norrarex.activityfeed.presenter;

import android.view.View;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.binding.PaymentMethodViewHolder;
import com.norrarex.lib.app.payment.CardType;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentDetails;
import com.norrarex.lib.io.model.yoyo.TransactionPaymentType;
import com.norrarex.norrarex.viewholder.Bindable;

public final class PaymentDetailsPresenter implements Bindable {
    
    private final PaymentMethodViewHolder view;
    
    public PaymentDetailsPresenter(PaymentMethodViewHolder viewHolderView) {
        this.view = viewHolderView;
    }
    
    @Override
    public void reset() {
    }
    
    /**
     * The comparison uses exact double equality. A payment of 12.5 on a 12.5 transaction hides the
     * sum, while 12.49 on 12.5 shows 12.49 with the currency.
     */
    public final void bindPaymentDetails(TransactionPaymentDetails paymentDetails,
                                         double transactionAmount, String currency) {
        // The sum is only shown when this payment covers part of the transaction
        if (paymentDetails.getAmount() == transactionAmount) this.view.hideSum();
        else this.view.setSum(paymentDetails.getAmount(), currency);
        // A null payment type makes this enum switch throw NullPointerException. A type not listed
        // below leaves the title and icon as they were.
        TransactionPaymentType paymentMethod = paymentDetails.getAmountType();
        switch (paymentMethod) {
            case nonyoyo: {
                PaymentMethodViewHolder holder = this.view;
                // Titles are localized strings loaded through the row's itemView context.
                View itemView = holder.itemView;
                String title = itemView.getContext().getString(R.string.detailed_transaction_payment_other);
                holder.setTitle(title);
                this.view.setIcon(R.drawable.ic_payment_method_other);
                break;
            }
            case yoyo: {
                // The last four card digits fill the string's format argument. A yoyo card gets an
                // icon only when a card type name is present; otherwise the icon is left
                // unchanged.
                String number = paymentDetails.getCardLast4();
                PaymentMethodViewHolder holder = this.view;
                View itemView = holder.itemView;
                String title = itemView.getContext().getString(R.string.detailed_transaction_payment_yoyo_card, number);
                holder.setTitle(title);
                String cardType = paymentDetails.getCardType();
                if (cardType != null) this.showCardType(cardType);
                break;
            }
            case starling: {
                String number = paymentDetails.getCardLast4();
                PaymentMethodViewHolder holder = this.view;
                View itemView = holder.itemView;
                String title = itemView.getContext().getString(R.string.detailed_transaction_payment_starling_card, number);
                holder.setTitle(title);
                this.view.setIcon(R.drawable.ic_payment_method_starling);
                break;
            }
            default:
                break;
        }
    }
    
    /**
     * Maps the brand that CardType.findByName returns to a card icon, and any brand outside the
     * seven listed falls to the generic card icon. A null result from findByName would make the
     * switch throw NullPointerException.
     */
    private final void showCardType(String cardTypeName) {
        CardType cardType = CardType.Companion.findByName(cardTypeName);
        switch (cardType) {
            case AMEX:
                this.view.setIcon(R.drawable.ic_card_amex);
                break;
            case MASTERCARD:
                this.view.setIcon(R.drawable.ic_card_master_card);
                break;
            case VISA:
                this.view.setIcon(R.drawable.ic_card_visa);
                break;
            case DINERS:
                this.view.setIcon(R.drawable.wallet_paymentcard_dinersclub);
                break;
            case DISCOVER:
                this.view.setIcon(R.drawable.wallet_paymentcard_discover);
                break;
            case JCB:
                this.view.setIcon(R.drawable.wallet_paymentcard_jcb);
                break;
            case LASER:
                this.view.setIcon(R.drawable.wallet_paymentcard_laser);
                break;
            default:
                this.view.setIcon(R.drawable.card_generic);
                break;
        }
    }
}
