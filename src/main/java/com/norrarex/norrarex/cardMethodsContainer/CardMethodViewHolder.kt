package com.norrarex.norrarex.cardMethodsContainer

import android.view.ViewGroup
import com.norrarex.lib.io.model.yoyo.PaymentCard
import com.norrarex.norrarex.R
import com.norrarex.norrarex.addcard.CardExpiry
import com.norrarex.norrarex.utils.goneView
import com.norrarex.norrarex.utils.showView
import com.norrarex.norrarex.viewholder.ListenerViewHolder
import kotlinx.android.synthetic.main.view_item_loyalty_card.view.*
import java.util.Locale

class CardMethodViewHolder(parent: ViewGroup, private val listener: CardActionListener) :
    ListenerViewHolder<CardItemView, CardActionListener>(R.layout.view_item_loyalty_card, parent, listener), CardsContract.CardsView {

    /**
     * Created once per holder with this holder as its view, so the presenter's calls land on the
     * methods below.
     */
    private val binder: CardItemView = CardViewPresenter(this)

    override fun getBinder(): CardItemView = binder

    override fun showIcon(icon: Int) = itemView.view_item_loyalty_card.setLeftIcon(icon)

    private fun showBodyText(text: String) {
        itemView.view_item_loyalty_card.apply {
            alignBodyWithLeftImage()
            setBodyText(text)
        }
    }

    /**
     * Capitalises only the first letter of the nickname, e.g. "VISA" with "1234" gives "Visa
     * (1234)". A one-letter title is just upper-cased, and an empty title shows the last four
     * digits without brackets.
     */
    override fun showNicknameAndLast4(title: String, last4: String) {
        when {
            title.isEmpty() -> showBodyText(last4)
            title.length == 1 -> showBodyText("${title.first().toUpperCase()} (${last4})")
            else -> showBodyText("${title.first().toUpperCase()}${title.substring(1).toLowerCase(Locale.getDefault())} (${last4})")
        }
    }

    /**
     * Puts the payment_method_apple_pay string in front of the nickname, with the same
     * first-letter casing as showNickname AndLast4. An empty nickname shows the prefix alone.
     */
    override fun showNickname(nickname: String) {
        val text = itemView.resources.getText(R.string.payment_method_apple_pay)

        when {
            nickname.isEmpty() -> showBodyText(text.toString())
            nickname.length == 1 -> showBodyText("${text} ${nickname.first().toUpperCase()}")
            else -> showBodyText("${text} ${nickname.first().toUpperCase()}${nickname.substring(1).toLowerCase(Locale.getDefault())}")
        }
    }

    /**
     * Same casing rules as showNickname, with the payment_method_google_pay string in front.
     */
    override fun showFallbackName(nickname: String) {
        val text = itemView.resources.getText(R.string.payment_method_google_pay)
        when {
            nickname.isEmpty() -> showBodyText(text.toString())
            nickname.length == 1 -> showBodyText("${text} ${nickname.first().toUpperCase()}")
            else -> showBodyText("${text} ${nickname.first().toUpperCase()}${nickname.substring(1).toLowerCase(Locale.getDefault())}")
        }
    }

    override fun showExpiry(expMonth: String, expYear: String) {
        // The year keeps only its last two characters, e.g. "2027" becomes "27"; a shorter string
        // stays whole.
        val expiry = itemView.resources.getString(
            R.string.loyalty_card_expiry, CardExpiry.padMonth(expMonth), expYear.takeLast(2)
        )
        itemView.view_item_loyalty_card.setBodyTwoText(expiry)
    }

    override fun setValid(isValid: Boolean) {
        // Both body lines are highlighted when the card is not valid; the second line also gets
        // the darkest grey colour.
        itemView.view_item_loyalty_card.setBodyHighlighted(!isValid)
        itemView.view_item_loyalty_card.setBodyTwoHighlighted(!isValid, R.color.alligator_grey_darkest)
    }

    override fun setExpired(isExpired: Boolean) {
        // An expired card shows the bin icon on the right; any other card shows the chevron.
        if (!isExpired) itemView.view_item_loyalty_card.setRightImage(R.drawable.ic_card_chevron) else itemView.view_item_loyalty_card.setRightImage(
            R.drawable.ic_bin
        )
    }

    override fun showCard(card: PaymentCard) {
        with(itemView.view_item_loyalty_card) {
            // The body text is read when the row is clicked, not when it is bound, so the listener
            // gets whatever the row shows at that moment.
            setRootClickListener {
                listener.onCardNicknameChanged(card, getBodyText())
            }
        }
    }

    override fun showCardDetails(card: PaymentCard) {
        // Only the right image selects the card; a tap on the rest of the row goes to
        // onCardNicknameChanged.
        itemView.view_item_loyalty_card.setRightImageClickListener {
            listener.onCardSelected(card)
        }
    }

    override fun showFallbackIcon(max: Int) {
        // Shows the warning view with the max value put into the card-limit message, centred and
        // with the default body style.
        with(itemView.view_item_loyalty_card_warning_limitation_text) {
            showView(this)
            setBodyText(itemView.resources.getString(R.string.loyalty_card_maximum_cards, max))
            centerBodyInParent()
            resetBodyStyle()
        }
    }

    override fun showDefaultState() {
        goneView(itemView.view_item_loyalty_card_warning_limitation_text)
    }

}
