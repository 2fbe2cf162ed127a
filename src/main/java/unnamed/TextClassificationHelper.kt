/*
 * Classifies a text selection with an Android TextClassifier and stores the latest result, with
 * its text and selection, in a state holder. classifyText first checks that holder under the mutex
 * and returns early on a match. Otherwise it builds a request with default locales from
 * buildLocaleList, calls the classifier with the mutex released, and stores the new result under
 * the mutex again.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

class TextClassificationHelper(
    @JvmField val coroutineContext: CoroutineContext,
    @JvmField val context: Context,
    @JvmField val settings: TextMeasureRequest,
    @JvmField val localeSource: LocaleSource?
) {
    @JvmField
    var classifier: TextClassifier? = null
    @JvmField
    val mutex = Mutex()
    @JvmField
    val cachedResult = Preconditions.initState(null)
    @JvmField
    val lock = Any()

    suspend fun classifyText(
        text: CharSequence,
        selection: Long,
        classifier: TextClassifier
    ): Unit {
        mutex.lock()
        try {
            // Skip classification when the same text and selection were classified last time.
            val cachedResult = this.cachedResult.value as ResultType?
            if (cachedResult != null &&
                PackedRange.rangesEqual(selection, cachedResult.selection) &&
                StringUtils.equals(text, cachedResult.text)
            ) return Unit
        } finally {
            mutex.unlock(null)
        }

        val builder = TextClassification.Request.Builder(
            text, PackedRange.start(selection), PackedRange.end(selection)
        )
        builder.setDefaultLocales(buildLocaleList())

        val array = classifier.classifyText(builder.build())

        mutex.lock()
        try {
            // The stored text and selection are exactly what the equality check at the top
            // compares on the next call.
            cachedResult.value = ResultType(text, selection, array)
        } finally {
            mutex.unlock(null)
        }
        return Unit
    }

    /**
     * Returns every LocaleItem's locale from localeSource, in list order; when localeSource is
     * null, it returns only the first locale of LocaleProvider.instance.current().
     */
    fun buildLocaleList(): LocaleList {
        val d = this.localeSource
        if (d != null) {
            // The list is presized with sizeOrDefault, and the loop then copies each item's locale
            // in order.
            val list = ArrayList<Locale>(CollectionUtils.sizeOrDefault(d))
            val iterator: Iterator<*> = (d.locales as List<*>).iterator()

            while (iterator.hasNext()) {
                val element = iterator.next() as LocaleItem
                list.apply {
                    add(element.locale)
                }
            }

            return LocaleList(*list.toTypedArray())
        } else {
            return LocaleList((LocaleProvider.instance.current().locales.get(0) as LocaleItem).locale)
        }
    }
}
