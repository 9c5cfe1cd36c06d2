/*
 * Feeds the retailer screen's RecyclerView from a list of DataHolderPresenter items and uses each
 * item's DataHolderType both as its diff identity and as its view type. getItemViewType returns
 * the type's ordinal, and onCreateViewHolder maps that ordinal back to the enum and builds the
 * matching view holder. onBindViewHolder then lets the item bind itself through setListener. The
 * adapter is passed as the ViewEventsSource to every view holder it creates and exposes one
 * PublishSubject per adapter. Some view holders also receive a discount or reward setting, read
 * from the config service when the holder is created.
 */
package com.norrarex.norrarex.retailer2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.norrarex.norrarex.actions.ShareVoucherEventBase;
import com.norrarex.norrarex.retailer.viewholders.MenuViewHolder;
import com.norrarex.norrarex.retailer.viewholders.OrderingOptionsViewHolder;
import com.norrarex.norrarex.retailer.viewholders.OutletViewHolder;
import com.norrarex.norrarex.retailer.viewholders.ReferralsViewHolder;
import com.norrarex.norrarex.retailer.viewholders.RetailerDiscountViewHolder;
import com.norrarex.norrarex.retailer.viewholders.RetailerOffersViewHolder;
import com.norrarex.norrarex.retailer.viewholders.RetailerVouchersViewHolder;
import com.norrarex.norrarex.retailer.viewholders.RewardViewHolder;
import com.norrarex.norrarex.retailer.viewholders.SeasonViewHolder;
import com.norrarex.norrarex.retailer.viewholders.StampCardViewHolder;
import com.norrarex.norrarex.retailer.viewholders.StudentVerificationViewHolder;
import com.norrarex.norrarex.retailer.viewholders.TicketViewHolder;
import com.norrarex.norrarex.retailer.viewholders.TutorialViewHolder;
import com.norrarex.norrarex.services.AppConfigService2;
import com.norrarex.norrarex.viewholder.ListenerViewHolder;

import io.reactivex.subjects.PublishSubject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.Ordering;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Voucher;

public final class RetailerAdapter extends ListAdapter<DataHolderPresenter, ListenerViewHolder<? extends DataHolderListener,
    ? extends ViewEventsSource>> implements ViewEventsSource
{
    public static final Companion Companion = new Companion(null);
    /**
     * One static callback is shared by every adapter instance. ListAdapter uses it to diff a newly
     * submitted list against the current one.
     */
    private static final DiffUtil.ItemCallback<DataHolderPresenter> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<DataHolderPresenter>()
        {
            @Override
            public boolean areItemsTheSame(DataHolderPresenter oldItem, DataHolderPresenter newItem)
            {
                return itemsTheSame(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(DataHolderPresenter oldItem,
                DataHolderPresenter newItem)
            {
                return contentsTheSame(oldItem, newItem);
            }

            public boolean itemsTheSame(DataHolderPresenter oldItem, DataHolderPresenter newItem)
            {
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
                // Only the type is compared, so a Discount item whose banners changed still counts
                // as the same row and goes on to contentsTheSame. That lets the row be updated in
                // place rather than removed and inserted.
                return oldItem.getType() == newItem.getType();
            }

            // Items reaching this point have the same type, so newItem is cast to oldItem's class
            public boolean contentsTheSame(DataHolderPresenter oldItem,
                DataHolderPresenter newItem)
            {
                boolean z;
                Intrinsics.checkParameterIsNotNull(oldItem, "oldItem");
                Intrinsics.checkParameterIsNotNull(newItem, "newItem");
                // Each branch ends in the subclass's own equals. For DiscountDataHolder, that
                // means comparing the show flag, banners, retailer and content flag.
                if(oldItem instanceof StudentVerificationDataHolder)
                {
                    z = Intrinsics.areEqual(((StudentVerificationDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof DiscountDataHolder)
                {
                    z = Intrinsics.areEqual(((DiscountDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof OfferDataHolder)
                {
                    z = Intrinsics.areEqual(((OfferDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof TicketDataHolder)
                {
                    z = Intrinsics.areEqual(((TicketDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof RewardDataHolder)
                {
                    z = Intrinsics.areEqual(((RewardDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof VoucherDataHolder)
                {
                    z = Intrinsics.areEqual(((VoucherDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof StampCardDataHolder)
                {
                    z = Intrinsics.areEqual(((StampCardDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof ReferralDataHolder)
                {
                    z = Intrinsics.areEqual(((ReferralDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof MenuDataHolder)
                {
                    z = Intrinsics.areEqual(((MenuDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof OrderingDataHolder)
                {
                    z = Intrinsics.areEqual(((OrderingDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof SeasonDataHolder)
                {
                    z = Intrinsics.areEqual(((SeasonDataHolder) newItem), oldItem);
                }
                else if(oldItem instanceof OutletDataHolder)
                {
                    z = Intrinsics.areEqual(((OutletDataHolder) newItem), oldItem);
                }
                else if(Intrinsics.areEqual(oldItem, TutorialDataHolder.INSTANCE))
                {
                    z = newItem instanceof TutorialDataHolder;
                }
                else
                {
                    // Any DataHolderPresenter subclass without a branch above ends here and fails
                    // the diff with NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
                return z;
            }
        };
    /**
     * Read only when a Discount, Reward, Voucher or Season view holder is created, to pass it the
     * matching setting.
     */
    private final AppConfigService2 appConfigService;
    private final PublishSubject<ShareVoucherEventBase> subject;

    public RetailerAdapter(AppConfigService2 appConfigService2)
    {
        super(DIFF_CALLBACK);
        Intrinsics.checkParameterIsNotNull(appConfigService2, "appConfigService");
        this.appConfigService = appConfigService2;
        // One subject is created per adapter, and events() returns it to every caller.
        PublishSubject<ShareVoucherEventBase> instance = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(instance, "PublishSubject.create()");
        this.subject = instance;
    }

    @Override
    public PublishSubject<ShareVoucherEventBase> events()
    {
        return this.subject;
    }

    public ListenerViewHolder<DataHolderListener, ViewEventsSource> createListenerViewHolder(ViewGroup viewGroup, int i)
    {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // i is the view type produced by getItemViewType, which is an enum ordinal, and
        // values()[i] turns it back into the constant. The two methods must keep the same mapping.
        // For example, a Discount item yields Discount.ordinal() there and comes back here as
        // Discount.
        DataHolderType values = DataHolderType.values()[i];
        switch(values)
        {
            case Ordering:
                return (ListenerViewHolder) new OrderingOptionsViewHolder(viewGroup,
                    this);
            case StudentVerification:
                return (ListenerViewHolder) new StudentVerificationViewHolder(
                        viewGroup, this);
            case Discount:
                // Discount and Season holders both receive getDiscountSetting(), fetched again
                // each time such a holder is created.
                return (ListenerViewHolder) new RetailerDiscountViewHolder(
                        viewGroup, this, this.appConfigService.getDiscountSetting());
            case Referral:
                return (ListenerViewHolder) new ReferralsViewHolder(viewGroup,
                    this);
            case Offer:
                return (ListenerViewHolder) new RetailerOffersViewHolder(viewGroup,
                    this);
            case Ticket:
                return (ListenerViewHolder) new TicketViewHolder(viewGroup,
                    this);
            case Reward:
                // Reward and Voucher holders both receive getRewardSetting().
                return (ListenerViewHolder) new RewardViewHolder(viewGroup,
                    this, this.appConfigService.getRewardSetting());
            case Voucher:
                return (ListenerViewHolder) new RetailerVouchersViewHolder(
                        viewGroup, this, this.appConfigService.getRewardSetting());
            case StampCard:
                return (ListenerViewHolder) new StampCardViewHolder(viewGroup,
                    this);
            case Menu:
                return (ListenerViewHolder) new MenuViewHolder(viewGroup, this);
            case Tutorial:
                return (ListenerViewHolder) new TutorialViewHolder(viewGroup,
                    this);
            case Season:
                return (ListenerViewHolder) new SeasonViewHolder(viewGroup, this,
                        this.appConfigService.getDiscountSetting());
            case Outlet:
                return (ListenerViewHolder) new OutletViewHolder(viewGroup, this);
            // Reached only by a DataHolderType constant with no case above, which then fails with
            // NoWhenBranchMatchedException the first time that view type is created.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public int getItemViewType(int i)
    {
        // Because the ordinal is the view type, RecyclerView reuses a view holder only for items
        // of the same DataHolderType.
        return getItem(i).getType().ordinal();
    }

    public void bindListenerViewHolder(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> listenerViewHolder, int i)
    {
        Intrinsics.checkParameterIsNotNull(listenerViewHolder, "viewHolder");
        // The item, not the adapter, decides how to bind: each DataHolderPresenter's setListener
        // passes itself to the view holder's binder, as DiscountDataHolder does with
        // handleRetailerSpaceData.
        getItem(i).setListener(listenerViewHolder);
    }

    @Override
    public void onBindViewHolder(ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> holder, int i)
    {
        // onBindViewHolder and onCreateViewHolder only delegate, so the binding and creation logic
        // lives in the two public helpers.
        bindListenerViewHolder(holder, i);
    }

    @Override
    public ListenerViewHolder<? extends DataHolderListener, ? extends ViewEventsSource> onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        return createListenerViewHolder(viewGroup, i);
    }

    public static final class Companion
    {
        private Companion()
        {
        }

        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
