/*
 * Describes one tutorial page as a parcelable value: title and subtitle string resource ids, plus
 * an optional animation file name, link string id, retailer name and drawable id. The nested
 * creator rebuilds instances from a parcel and offers one factory per known page. Each factory
 * passes a bit mask so that the fields it leaves out take their defaults, 0 for the link and null
 * for the rest. Equality, hashing and text form cover all six fields, so two descriptors from the
 * same factory call compare equal.
 */
package com.norrarex.norrarex.app_tutorial;

import android.os.Parcel;
import android.os.Parcelable;

import com.norrarex.norrarex.R;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TutorialDescriptor implements Parcelable {
    /**
     * Android's parcel machinery looks up this static field by name to rebuild descriptors; the
     * null marker only picks the public creator constructor.
     */
    public static final TutorialDescriptorCreator CREATOR = new TutorialDescriptorCreator(null);
    private final int title;
    private final int subTitle;
    private final String animationResource;
    /**
     * Holds 0 when the page has no link; only createGetRewardedTutorial sets it.
     */
    private final int link;
    private final String retailerName;
    /**
     * Boxed so it can be null; only the loyalty factories set it, and they leave animationResource
     * null.
     */
    private final Integer imageResource;

    public TutorialDescriptor(int title, int subTitle, String animationResource, int link, String retailerName, Integer imageResource) {
        this.title = title;
        this.subTitle = subTitle;
        this.animationResource = animationResource;
        this.link = link;
        this.retailerName = retailerName;
        this.imageResource = imageResource;
    }

    public final int getTitle() {
        return this.title;
    }

    public final int getSubTitle() {
        return this.subTitle;
    }

    // Default-argument constructor: each set bit in the mask replaces the matching argument with its default.
    public TutorialDescriptor(int title, int subTitle, String animationResource, int link, String retailerName, Integer imageResource, int mask, DefaultConstructorMarker marker) {
        // Bits 1 and 2 are never tested, so title and subtitle are always kept. For example, mask
        // 56 = 8+16+32 keeps the animation but resets link to 0 and retailerName and imageResource
        // to null.
        this(title, subTitle,
                (mask & 4) != 0 ? (String)null : animationResource,
                (mask & 8) != 0 ? 0 : link,
                (mask & 16) != 0 ? (String)null : retailerName,
                (mask & 32) != 0 ? (Integer)null : imageResource);
    }

    public final String getAnimationResource() {
        return this.animationResource;
    }

    public final int getLink() {
        return this.link;
    }

    public final String getRetailerName() {
        return this.retailerName;
    }

    public final Integer getImageResource() {
        return this.imageResource;
    }

    public TutorialDescriptor(Parcel parcel) {
        // Reads in exactly the order writeToParcel writes, so any change to one side must be
        // mirrored on the other. Mask 0 keeps every value read, nulls included, and readValue
        // returns the boxed image id or null.
        this(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readInt(), parcel.readString(), (Integer)parcel.readValue(Integer.class.getClassLoader()), 0, (DefaultConstructorMarker)null);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.title);
        parcel.writeInt(this.subTitle);
        parcel.writeString(this.animationResource);
        parcel.writeInt(this.link);
        parcel.writeString(this.retailerName);
        // writeValue records a null imageResource so it survives the round trip, which writeInt
        // could not do.
        parcel.writeValue(this.imageResource);
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof TutorialDescriptor) {
                TutorialDescriptor descriptor = (TutorialDescriptor)other;
                // The strings and the boxed image id are compared null-safely, and all six fields
                // must match.
                if(this.title == descriptor.title && this.subTitle == descriptor.subTitle && Intrinsics.areEqual(this.animationResource, descriptor.animationResource) && this.link == descriptor.link && Intrinsics.areEqual(this.retailerName, descriptor.retailerName) && Intrinsics.areEqual(this.imageResource, descriptor.imageResource)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Fields are combined with a multiplier of 31 in declaration order, and null fields add 0.
        // With title 1, subTitle 2 and the rest 0 or null, the steps give 1023, 1023, 31713,
        // 983103 and finally 30476193. Real resource ids are large, so the int arithmetic may
        // wrap.
        int hash = (this.title * 31 + this.subTitle) * 31;
        String text = this.animationResource;
        int result = hash + (text != null?text.hashCode():0);
        result = result * 31 + this.link;
        text = this.retailerName;
        result = result * 31 + (text != null?text.hashCode():0);
        Integer image = this.imageResource;
        result = result * 31 + (image != null?image.hashCode():0);
        return result;
    }

    public String toString() {
        return "TutorialDescriptor(title=" + this.title + ", subTitle=" + this.subTitle + ", animationResource=" + this.animationResource + ", link=" + this.link + ", retailerName=" + this.retailerName + ", imageResource=" + this.imageResource + ")";
    }

    public static final class TutorialDescriptorCreator implements Creator {
        private TutorialDescriptorCreator() {
        }

        public TutorialDescriptorCreator(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            // The untyped Creator entry point delegates to the typed readDescriptor.
            return readDescriptor(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the parcel framework to fill.
            return newDescriptorArray(size);
        }

        public TutorialDescriptor readDescriptor(Parcel parcel) {
            return new TutorialDescriptor(parcel);
        }

        public TutorialDescriptor[] newDescriptorArray(int size) {
            return new TutorialDescriptor[size];
        }

        /**
         * Mask 56 = 8+16+32 keeps the animation and resets link, retailerName and imageResource to
         * their defaults; most factories below use the same mask.
         */
        public final TutorialDescriptor createHomeTutorial() {
            return new TutorialDescriptor(R.string.onboarding_home_title, R.string.onboarding_home_subtitle, "welcome-home.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createWalletTutorial() {
            return new TutorialDescriptor(R.string.onboarding_wallet_title, R.string.onboarding_wallet_subtitle, "pay-and-collect.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createActivityTutorial() {
            return new TutorialDescriptor(R.string.onboarding_activity_title, R.string.onboarding_activity_subtitle, "activity.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createPayForItemsTutorial() {
            // Uses the same animation file as createWalletTutorial; the two still differ through
            // their title and subtitle ids.
            return new TutorialDescriptor(R.string.onboarding_pay_for_items_title, R.string.onboarding_pay_for_items_subtitle, "pay-and-collect.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createCollectTutorial() {
            return new TutorialDescriptor(R.string.onboarding_collect_title, R.string.onboarding_collect_subtitle, "stamp-cards.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createClaimTutorial() {
            return new TutorialDescriptor(R.string.onboarding_claim_title, R.string.onboarding_claim_subtitle, "claim-rewards.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createPromotionTutorial() {
            return new TutorialDescriptor(R.string.onboarding_promotion_title, R.string.onboarding_promotion_subtitle, "exclusive-treats.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        /**
         * Mask 40 = 8+32 leaves bit 16 clear, so newRetailerName is kept even when it is null;
         * link and image are reset.
         */
        public final TutorialDescriptor createChallengesTutorial(String newRetailerName) {
            return new TutorialDescriptor(R.string.onboarding_introducing_challenges_title, R.string.onboarding_introducing_challenges_description, "present.json", 0, newRetailerName, (Integer)null, 40, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createEarnPointsTutorial() {
            // This and the next two factories reuse the challenges animation file and differ only
            // in their text ids and mask.
            return new TutorialDescriptor(R.string.onboarding_earn_points_title, R.string.onboarding_earn_points_description, "present.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createCompleteChallengesTutorial() {
            return new TutorialDescriptor(R.string.onboarding_complete_challenges_title, R.string.onboarding_complete_challenges_description, "present.json", 0, (String)null, (Integer)null, 56, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createGetRewardedTutorial() {
            // Mask 48 = 16+32 leaves bit 8 clear, so the more-info link id survives while the
            // retailer and image are reset.
            return new TutorialDescriptor(R.string.onboarding_get_rewarded_title, R.string.onboarding_get_rewarded_description, "present.json", R.string.onboarding_more_info_challenges, (String)null, (Integer)null, 48, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createLoyaltyLinkCardTutorial() {
            // Mask 28 = 4+8+16 keeps only the drawable among the optional fields, so
            // animationResource ends up null and the page shows a static image.
            return new TutorialDescriptor(R.string.onboarding_loyalty_link_card, R.string.onboarding_loyalty_link_card_description, (String)null, 0, (String)null, R.drawable.ic_loyalty_tutorial_link_card, 28, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createLoyaltyCollectTutorial() {
            // Uses the same mask 28 as the link-card page, keeping only its own drawable.
            return new TutorialDescriptor(R.string.onboarding_loyalty_collect_loyalty, R.string.onboarding_loyalty_collect_loyalty_description, (String)null, 0, (String)null, R.drawable.ic_loyalty_tutorial_collect, 28, (DefaultConstructorMarker)null);
        }

        public final TutorialDescriptor createLoyaltyEarnRewardTutorial() {
            // Uses the same mask 28 layout; only the string and drawable ids differ from the other
            // loyalty pages.
            return new TutorialDescriptor(R.string.onboarding_loyalty_earn_reward, R.string.onboarding_loyalty_earn_reward_description, (String)null, 0, (String)null, R.drawable.ic_loyalty_tutorial_earn_rewards, 28, (DefaultConstructorMarker)null);
        }
    }
}
