/*
 * Each method is a stateless conversion between a model value and the form held in a column. Dates
 * map to epoch milliseconds, and every other type is turned into JSON text and back with a fresh
 * Gson instance and the matching TypeToken subclass from this package. Read and write methods come
 * in pairs, and a value survives storage only if both directions use the same type.
 */
package com.norrarex.lib.io.database.roomDatabase;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.MembershipExtra;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.lib.io.model.yoyo.response.BrandAnnouncementContent;
import com.norrarex.lib.io.model.yoyo.response.Rule;
import com.norrarex.lib.io.model.yoyo.response.StampItem;

import java.util.Date;
import java.util.List;

// Converts column values for the Room database; complex values are stored as Gson JSON.
public final class RoomConverters
{
	/**
	 * Null passes through as null in both directions; otherwise the Long counts milliseconds since
	 * the epoch, so 1500 becomes a Date whose getTime is 1500.
	 */
	public final Date toDate(Long value)
	{
		return value != null ? new Date(value) : null;
	}

	public final Long fromDate(Date date)
	{
		return date != null ? date.getTime() : null;
	}

	/**
	 * Gson writes a null value as the text null rather than returning Java null, and reading that
	 * text, or a null string, gives null back; the other JSON pairs below behave the same way.
	 */
	public final String ruleToJson(Rule value)
	{
		return new Gson().toJson(value, new RuleWriteType().getType());
	}

	public final Rule jsonToRule(String value)
	{
		return new Gson().fromJson(value, new RuleReadType().getType());
	}

	public final String membershipExtraToJson(MembershipExtra value)
	{
		return new Gson().toJson(value, new MembershipExtraWriteType().getType());
	}

	public final MembershipExtra jsonToMembershipExtra(String value)
	{
		return new Gson().fromJson(value, new MembershipExtraReadType().getType());
	}

	public final String brandAnnouncementContentToJson(BrandAnnouncementContent value)
	{
		return new Gson().toJson(value, new BrandAnnouncementContentWriteType().getType());
	}

	public final BrandAnnouncementContent jsonToBrandAnnouncementContent(String value)
	{
		return new Gson().fromJson(value, new BrandAnnouncementContentReadType().getType());
	}

	/**
	 * For example, an array holding a and b becomes ["a","b"]; reading malformed JSON makes Gson
	 * throw a JsonSyntaxException.
	 */
	public final String stringArrayToJson(String[] value)
	{
		String json = new Gson().toJson(value, new StringArrayWriteType().getType());

		return json;
	}

	public final String[] jsonToStringArray(String value)
	{
		String[] data = new Gson().fromJson(value, new StringArrayReadType().getType());

		return data;
	}

	public final String integerArrayToJson(Integer[] value)
	{
		String json = new Gson().toJson(value, new IntegerArrayWriteType().getType());

		return json;
	}

	public final Integer[] jsonToIntegerArray(String value)
	{
		Integer[] data = new Gson().fromJson(value, new IntegerArrayReadType().getType());

		return data;
	}

	public final String stampItemArrayToJson(StampItem[] value)
	{
		String json = new Gson().toJson(value, new StampItemArrayWriteType().getType());

		return json;
	}

	public final StampItem[] jsonToStampItemArray(String value)
	{
		StampItem[] data = new Gson().fromJson(value, new StampItemArrayReadType().getType());

		return data;
	}

	/**
	 * An enum constant is written as a quoted JSON string of its serialized name and read back by
	 * that name.
	 */
	public final String termTypeToJson(Term.Type value)
	{
		return new Gson().toJson(value, new TermTypeWriteType().getType());
	}

	public final Term.Type jsonToTermType(String value)
	{
		return new Gson().fromJson(value, new TermTypeReadType().getType());
	}

	public final String termStateToJson(Term.State value)
	{
		return new Gson().toJson(value, new TermStateWriteType().getType());
	}

	public final Term.State jsonToTermState(String value)
	{
		return new Gson().fromJson(value, new TermStateReadType().getType());
	}

	/**
	 * The list type token carries the element type, so when reading, Gson builds TermsLink
	 * elements rather than generic maps.
	 */
	public final String termsLinkListToJson(List<TermsLink> value)
	{
		String json = new Gson().toJson(value, new TermsLinkListWriteType().getType());

		return json;
	}

	public final List<TermsLink> jsonToTermsLinkList(String value)
	{
		List<TermsLink> data = new Gson().fromJson(value, new TermsLinkListReadType().getType());

		return data;
	}
}
