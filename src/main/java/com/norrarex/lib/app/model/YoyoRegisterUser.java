/*
 * Gathers sign-up data: a required name and email, an optional password and birth date, and loose
 * string slots, a string array and address fields that setters fill after construction. isValid
 * combines the validity of the parts. equals, hashCode and toString look only at the four
 * constructor values, so two users that differ only in slot or address values compare equal.
 * Several named setters write into the same numbered slots as the generic setters.
 */
package com.norrarex.lib.app.model;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class YoyoRegisterUser implements Validatable {

	private final YoyoName name;

	private final YoyoEmail email;

	private final YoyoPassword password;

	private final Date dateOfBirth;

	/**
	 * Kept as the caller's own array rather than a copy, so later changes to that array show
	 * through getValues.
	 */
	private String[] values;

	private String value1;

	private String value2;

	private String value3;

	private String value4;

	private String value5;

	private String value6;

	private String value7;

	private String value8;

	// Sign-up address and marketing channel (SessionRepositoryImpl); the register body has no field for them.
	private String city, postcode, addressLine1, addressLine2, marketingChannel;

	/**
	 * Only name and email are null-checked; password and dateOfBirth may be null, which isValid
	 * and hashCode allow for.
	 */
	public YoyoRegisterUser(YoyoName name, YoyoEmail email, YoyoPassword password, Date dateOfBirth) {
		Intrinsics.checkParameterIsNotNull(name, "name");
		Intrinsics.checkParameterIsNotNull(email, "email");

		this.name = name;
		this.email = email;
		this.password = password;
		this.dateOfBirth = dateOfBirth;
	}

	public final YoyoName getName() {
		return name;
	}

	public final YoyoEmail getEmail() {
		return email;
	}

	public final YoyoPassword getPassword() {
		return password;
	}

	public final Date getDateOfBirth() {
		return dateOfBirth;
	}

	public final void setValue1(String value) {
		value1 = value;
	}

	public final String getValue1() {
		return value1;
	}

	/**
	 * value2 is also written by setReferralCode, so whichever of the two runs last decides the
	 * value.
	 */
	public final void setValue2(String value) {
		value2 = value;
	}

	public final String getValue2() {
		return value2;
	}

	public final void setValue3(String value) {
		value3 = value;
	}

	public final String getValue3() {
		return value3;
	}

	public final void setValue4(String value) {
		value4 = value;
	}

	public final String getValue4() {
		return value4;
	}

	public final void setValue5(String value) {
		value5 = value;
	}

	public final String getValue5() {
		return value5;
	}

	public final void setValues(String[] values) {
		this.values = values;
	}

	public final String[] getValues() {
		return values;
	}

	/**
	 * value6 is also written by setCountry, so setValue6 and setCountry overwrite each other and
	 * the last call wins.
	 */
	public final void setValue6(String value) {
		value6 = value;
	}

	public final String getValue6() {
		return value6;
	}

	public final void setValue7(String value) {
		value7 = value;
	}

	public final String getValue7() {
		return value7;
	}

	/**
	 * value8 is also written by setPhoneNumber, so the later of the two calls decides the value.
	 */
	public final void setValue8(String value) {
		value8 = value;
	}

	public final String getValue8() {
		return value8;
	}

	/** value2 is the referral code, values the registration sources, value8 the phone number, value6 the Facebook token (AccountRepository). */
	public final void setReferralCode(String referralCode) { value2 = referralCode; }

	public final void setRegistrationSources(String[] registrationSources) { setValues(registrationSources); }

	public final void setPhoneNumber(String phoneNumber) { value8 = phoneNumber; }

	public final void setCity(String city) { this.city = city; }

	public final void setPostcode(String postcode) { this.postcode = postcode; }

	public final void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }

	public final void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }

	// register's eleventh value: the Facebook token of the confirm-details sign-up (signup2.SignUpPresenter), null otherwise
	public final void setCountry(String country) { value6 = country; }

	public final void setMarketingChannel(String marketingChannel) { this.marketingChannel = marketingChannel; }

	@Override
	public boolean isValid() {
		// Name and email must both be valid. A null password passes, so a user with a null
		// password and a valid name and email is valid, while a seven-character password makes the
		// whole user invalid.
		if (name.isValid() && email.isValid()) {
			YoyoPassword yoyoPassword = password;
			if (yoyoPassword != null) {
				if (yoyoPassword.isValid()) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof YoyoRegisterUser)) return false;

		YoyoRegisterUser yoyoRegisterUser = (YoyoRegisterUser)other;
		if (!Intrinsics.areEqual(name, yoyoRegisterUser.name)) return false;
		if (!Intrinsics.areEqual(email, yoyoRegisterUser.email)) return false;
		if (!Intrinsics.areEqual(password, yoyoRegisterUser.password)) return false;
		// Date equality compares the millisecond instant, so two birth dates on the same day but
		// built at different times of day are not equal.
		if (!Intrinsics.areEqual(dateOfBirth, yoyoRegisterUser.dateOfBirth)) return false;
		return true;
	}

	@Override
	public int hashCode() {
		int result;

		YoyoName yoyoName = name;
		int i1 = (yoyoName != null ? yoyoName.hashCode() : 0);
		YoyoEmail yoyoEmail = email;
		int i2 = (yoyoEmail != null ? yoyoEmail.hashCode() : 0);
		// The hash combines as ((h(name)*31 + h(email))*31 + h(password))*31 + h(dateOfBirth),
		// with a null part counted as 0, matching the four fields that equals compares.
		result = ((i1 * 31 + i2) * 31);
		YoyoPassword yoyoPassword = password;
		int i3 = (yoyoPassword != null ? yoyoPassword.hashCode() : 0);
		result = ((result + i3) * 31);
		Date date = dateOfBirth;
		result += (date != null ? date.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "YoyoRegisterUser(name=" + name + ", email=" + email + ", password=" + password + ", dateOfBirth=" + dateOfBirth + ")";
	}
}
