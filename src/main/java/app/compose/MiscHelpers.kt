/*
 * Small helpers of four sorts: composer call sequences, Int and Long hash mixing, string building
 * with StringBuilder, and BouncyCastle XMSSMT and SPHINCS+ registration. They share no state, and
 * those given a builder, map, composer or identifier act on that object directly.
 */
package app.compose

import android.os.Bundle

import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle

import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel

import kotlin.jvm.functions.Function2

import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.crypto.digests.RIPEMD160Digest
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.pqc.crypto.xmss.DefaultXMSSMTOid
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.pqc.jcajce.provider.sphincsplus.SPHINCSPlusKeyFactorySpi

/**
 * The result depends only on whether bundle holds key; name, label and extra do not enter it.
 */
fun bundleContainsKey(bundle: Bundle, name: String, label: String, extra: String, key: String): Boolean =
    bundle.containsKey(key)

/**
 * Runs p then V on the composer before a final g on the state; changedModel keeps the same order
 * but ends with i.
 */
fun changedState(composer: ComposerImpl, flag: Boolean, key: Int, state: MutableState<*>): Boolean {
    composer.p(flag)
    composer.V(key)
    return composer.g(state)
}

fun changedModel(composer: ComposerImpl, flag: Boolean, key: Int, model: EditorViewModel): Boolean {
    composer.p(flag)
    composer.V(key)
    return composer.i(model)
}

/**
 * Float.hashCode uses the float's bit pattern, so 1.0f gives 1065353216 before seed and multiplier
 * are applied; the product wraps on Int overflow.
 */
fun hashFloat(value: Float, seed: Int, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * Int.hashCode is the value itself: hashInt(5, 3, 31) = (5 + 3) * 31 = 248.
 */
fun hashInt(value: Int, seed: Int, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * The sum first + second goes to RIPEMD160Digest.i with third, and fourth is added to its result;
 * Int sums wrap on overflow.
 */
fun hashInts4(first: Int, second: Int, third: Int, fourth: Int): Int {
    return RIPEMD160Digest.i(first + second, third) + fourth
}

fun hashInts5(first: Int, second: Int, third: Int, fourth: Int, fifth: Int): Int {
    return RIPEMD160Digest.i(first + second + third, fourth) + fifth
}

/**
 * From here on the hash helpers take seed first, unlike hashFloat and hashInt, which take the
 * value first.
 */
fun hashTextStyle(seed: Int, multiplier: Int, style: TextStyle): Int {
    return (style.hashCode() + seed) * multiplier
}

/**
 * Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(0, 31, true) = 38161.
 */
fun hashBoolean(seed: Int, multiplier: Int, value: Boolean): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * Long.hashCode xors the high and low 32 bits, so hashLong(0, 1L shl 32, 1) = 1.
 */
fun hashLong(seed: Int, value: Long, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

fun hashString(seed: Int, value: String, multiplier: Int): Int {
    return (value.hashCode() + seed) * multiplier
}

/**
 * Plain Long arithmetic that wraps on overflow: mixLongs(2, 3, 4, 5) = 2 * 3 + 4 + 5 = 15.
 */
fun mixLongs(first: Long, second: Long, third: Long, fourth: Long): Long {
    val mixed = first * second
    return mixed + third + fourth
}

/**
 * The number is appended after second, not first: concatWithInt(7, "a", "b", "c", "d") gives
 * "abc7d".
 */
fun concatWithInt(number: Int, prefix: String, first: String, second: String, suffix: String): String {
    val sb = StringBuilder()
    sb.append(prefix)
    sb.append(first)
    sb.append(second)
    sb.append(number)
    sb.append(suffix)
    return sb.toString()
}

/**
 * V runs on composer before the string is read through resourceComposer, and p runs on composer
 * afterwards, so the lookup sits between them.
 */
fun stringResource(composer: ComposerImpl, key: Int, resId: Int, resourceComposer: ComposerImpl, flag: Boolean): String {
    composer.V(key)
    val value = StringResources_androidKt.b(resId, resourceComposer)
    composer.p(flag)
    return value
}

fun concatStrings(first: String, second: String): String {
    return first + second
}

fun concatThreeStrings(first: String, second: String, third: String): String {
    val sb = StringBuilder()
    sb.append(first)
    sb.append(second)
    sb.append(third)
    return sb.toString()
}

/**
 * The builder is changed in place and its whole content is returned: "x=" with 1.5f and '%' gives
 * "x=1.5%".
 */
fun appendFloatChar(builder: StringBuilder, value: Float, ch: Char): String {
    builder.append(value)
    builder.append(ch)
    return builder.toString()
}

fun appendIntChar(builder: StringBuilder, value: Int, ch: Char): String {
    builder.append(value)
    builder.append(ch)
    return builder.toString()
}

fun appendStrings(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * Returns the builder rather than a string so callers can keep appending; (3, "[", "]") holds
 * "[3]".
 */
fun newBuilderWithInt(number: Int, prefix: String, suffix: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(prefix)
    sb.append(number)
    sb.append(suffix)
    return sb
}

fun newBuilderThreeStrings(first: String, second: String, third: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(first)
    sb.append(second)
    sb.append(third)
    return sb
}

fun newBuilderFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(first)
    sb.append(second)
    sb.append(third)
    sb.append(fourth)
    sb.append(fifth)
    return sb
}

// Rethrows the exception of a failed coroutine result, otherwise hands back the exception for the caller to throw
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
fun throwUnreachable(value: Any?): KotlinNothingValueException {
    if (value is Result.Failure) throw value.exception
    return KotlinNothingValueException()
}

fun putXmssmtParameters(height: Int, layers: Int, oid: ASN1ObjectIdentifier, parameters: HashMap<Int, XMSSMTParameters>, key: Int) {
    parameters[key] = XMSSMTParameters(height, layers, oid)
}

fun composeGroup(key: Int, composer: ComposerImpl, changedKey: Int, content: Function2<*, *, *>) {
    composer.g0(key)
    composer.c(changedKey, content)
}

fun putXmssmtOid(id: Int, digestName: String, map: HashMap<String, DefaultXMSSMTOid>, key: String) {
    map[key] = DefaultXMSSMTOid(id, digestName)
}

fun appendFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * A new SPHINCSPlusKeyFactorySpi is created on each call and handed to BouncyCastleProvider.c with
 * identifier.
 */
fun registerSphincsPlus(identifier: ASN1ObjectIdentifier) {
    BouncyCastleProvider.c(identifier, SPHINCSPlusKeyFactorySpi())
}

fun addStringsToOid(identifier: ASN1ObjectIdentifier, first: String, second: String, third: String, fourth: String) {
    identifier.r(first)
    identifier.r(second)
    identifier.r(third)
    identifier.r(fourth)
}
