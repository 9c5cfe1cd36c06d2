/*
 * Sends each analytics call to every MixpanelAPI in a passed array, so one call reaches several
 * projects at once. Callers pass the array explicitly, and these functions never read the stored
 * mixpanelInstances field. The brand suffix and the app name come from exhaustive when expressions
 * over AppConfig, so a new AppConfig value will not compile until both mappings get a branch. The
 * two lateinit instances must be assigned before they are read.
 */
package com.norrarex.norrarex.utils

import android.annotation.SuppressLint
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norrarex.lib.io.model.yoyo.User
import com.norrarex.norrarex.app.AppConfig
import org.json.JSONObject

object MixpanelUtils2 {
/**
 * Reading globalMixpanelInstance or projectMixpanelInstance before it is assigned throws
 * UninitializedPropertyAccessException. The lint suppression covers keeping a Context-bound object
 * in a static field.
 */
@SuppressLint("StaticFieldLeak")
lateinit var globalMixpanelInstance: MixpanelAPI
@SuppressLint("StaticFieldLeak")
lateinit var projectMixpanelInstance: MixpanelAPI

/**
 * This is computed once, when the object is first used; for example, it is " - ZETA" for
 * AppConfig.YOYO. A later change to AppConfig.current() does not update it.
 */
val brandSuffix = " - ${AppConfig.current().getBrandSuffixFor()}"
private fun AppConfig.getBrandSuffixFor() = when (this) {
    AppConfig.CAFFE_NERO -> "ALPHA"
    AppConfig.HARRIS_HOOLE -> "BETA"
    AppConfig.PAUL -> "GAMMA"
    AppConfig.ESS -> "DELTA"
    AppConfig.NEW_CAFFE_NERO -> "ALPHA"
    AppConfig.NEW_HARRIS_HOOLE -> "BETA"
    AppConfig.COFFEE_ONE -> "EPSILON"
    AppConfig.YOYO -> "ZETA"
    AppConfig.HEAVENLY_DESSERTS -> "ETA"
    AppConfig.SIMMONS -> "THETA"
    AppConfig.COCO_DI_MAMA -> "IOTA"
    AppConfig.YOYO_GO -> "KAPPA"
    AppConfig.DIRECT -> "DIRECT"
    AppConfig.COSTCUTTER -> "Lambda"
    AppConfig.BLACK_SHEEP -> "MuBrand"
}

/**
 * It starts empty, so any call that passes this field before it is filled does nothing.
 */
var mixpanelInstances: Array<MixpanelAPI> = emptyArray()
var currentUser: User? = null

val AppConfig.mixpanelAppName: String
    get() = when (this) {
        AppConfig.CAFFE_NERO -> "Alpha Brand"
        AppConfig.HARRIS_HOOLE -> "Beta Brand"
        AppConfig.PAUL -> "GAMMA"
        AppConfig.ESS -> "DELTA"
        AppConfig.NEW_CAFFE_NERO -> "Alpha Brand"
        AppConfig.NEW_HARRIS_HOOLE -> "Beta Brand"
        AppConfig.COFFEE_ONE -> "Epsilon Brand"
        AppConfig.YOYO -> "Zeta Brand"
        AppConfig.HEAVENLY_DESSERTS -> "Eta Brand"
        AppConfig.SIMMONS -> "Theta Brand"
        AppConfig.COCO_DI_MAMA -> "Iota Brand"
        AppConfig.YOYO_GO -> "Kappa Brand"
        AppConfig.DIRECT -> "Direct"
        AppConfig.COSTCUTTER -> "Lambda"
        AppConfig.BLACK_SHEEP -> "Mu Brand"
    }

/**
 * When properties is null, the overload without properties is called.
 */
fun track(mixpanelInstances: Array<MixpanelAPI>, eventName: String, properties: JSONObject? = null) {
    for (mixpanelInstance in mixpanelInstances) {
        when (properties) {
            null -> mixpanelInstance.track(eventName)
            else -> mixpanelInstance.track(eventName, properties)
        }
    }
}

fun flush(mixpanelInstances: Array<MixpanelAPI>) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.flush()
    }
}

fun reset(mixpanelInstances: Array<MixpanelAPI>) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.reset()
    }
}

/**
 * The library keeps any super property already registered under the same name, unlike
 * registerSuperProperties, which overwrites it.
 */
fun registerSuperPropertiesOnce(mixpanelInstances: Array<MixpanelAPI>, superProperties: JSONObject) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.registerSuperPropertiesOnce(superProperties)
    }
}

fun registerSuperProperties(mixpanelInstances: Array<MixpanelAPI>, superProperties: JSONObject) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.registerSuperProperties(superProperties)
    }
}

fun clearAllSuperProperties(mixpanelInstances: Array<MixpanelAPI>) {
    clearSuperProperties(mixpanelInstances)
}

private fun clearSuperProperties(mixpanelInstances: Array<MixpanelAPI>) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.clearSuperProperties()
    }
}

fun identify(mixpanelInstances: Array<MixpanelAPI>, distinctId: String?) {
    identifyInstances(mixpanelInstances, distinctId)
}

private fun identifyInstances(mixpanelInstances: Array<MixpanelAPI>, distinctId: String?) {
    // A null or blank id is never passed to the library. It is logged once per instance instead,
    // and an empty array logs nothing.
    for (mixpanelInstance in mixpanelInstances) {
        when {
            distinctId.isNullOrBlank() -> MixpanelUtils.events.log("MixpanelUtils", "MixpanelAPI.identify() distinctId must not be null")
            else -> mixpanelInstance.identify(distinctId)
        }
    }
}

fun timeEvent(mixpanelInstances: Array<MixpanelAPI>, eventName: String?) {
    timeEventInstances(mixpanelInstances, eventName)
}

private fun timeEventInstances(mixpanelInstances: Array<MixpanelAPI>, eventName: String?) {
    for (mixpanelInstance in mixpanelInstances) {
        mixpanelInstance.timeEvent(eventName)
    }
}

fun getPeople(mixpanelInstances: Array<MixpanelAPI>): Array<MixpanelAPI.People> {
    return getPeopleInstances(mixpanelInstances)
}

private fun getPeopleInstances(mixpanelInstances: Array<MixpanelAPI>): Array<MixpanelAPI.People> {
    // The result keeps the input order, so index i of the People array belongs to index i of the
    // instances.
    return mixpanelInstances.map(MixpanelAPI::getPeople)
            .toTypedArray()
}

fun identifyPeople(mixpanelPeopleInstances: Array<MixpanelAPI.People>, distinctId: String?) {
    identifyPeopleInstances(mixpanelPeopleInstances, distinctId)
}

/**
 * Applies the same null-or-blank rule as identifyInstances, but to the People objects.
 */
private fun identifyPeopleInstances(mixpanelPeopleInstances: Array<MixpanelAPI.People>, distinctId: String?) {
    for (mixpanelPeopleInstance in mixpanelPeopleInstances) {
        when {
            distinctId.isNullOrBlank() -> MixpanelUtils.events.log("MixpanelUtils", "MixpanelAPI.People.identify() distinctId must not be null")
            else -> mixpanelPeopleInstance.identify(distinctId)
        }
    }
}

fun setPeopleProperties(mixpanelPeopleInstances: Array<MixpanelAPI.People>, propertiesObject: JSONObject?) {
    setPeoplePropertiesInstances(mixpanelPeopleInstances, propertiesObject)
}

private fun setPeoplePropertiesInstances(mixpanelPeopleInstances: Array<MixpanelAPI.People>, propertiesObject: JSONObject?) {
    for (mixpanelPeopleInstance in mixpanelPeopleInstances) {
        // A null propertiesObject is passed to the library as it is.
        mixpanelPeopleInstance.set(propertiesObject)
    }
}
}
