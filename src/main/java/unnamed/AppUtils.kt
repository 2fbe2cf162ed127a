/*
 * Holds a grab bag of static helpers and shared constants in one companion object. The helpers
 * cover walking the View tree to find owner tags and composition contexts, a suspend function that
 * takes the first matching element from a flow, and CAM16 color conversion. They also cover a
 * focus search that widens a lazy list one item at a time, collection-to-array copying,
 * packed-long range helpers and several Compose dialog and checkbox functions. Every composable
 * here opens a restart group, builds a dirty bit mask from the composer's change checks, and ends
 * the group by registering a restart block. The composables read remembered slots in a fixed
 * order, so that order has to stay stable between recompositions. The open instance methods give
 * compare-and-set behaviour on AtomicState fields by locking on the AtomicState object itself.
 */
package unnamed

import android.graphics.Bitmap
import android.system.Os
import android.system.OsConstants
import android.view.View
import android.view.ViewGroup
import com.valsara.android.MainActivity
import com.valsara.android.dev.R
import java.io.File
import java.lang.ref.WeakReference
import java.util.Arrays
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref

/**
 * Abstract type whose companion carries stateless helpers. Its open instance methods write
 * ThreadNode and AtomicState fields directly or under a lock on the state object.
 */
abstract class AppUtils {

    companion object {
        /**
         * Shared zero-length array that toArrayCopy returns for empty input, so callers can
         * receive this same instance and must not expect a fresh array.
         */
        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmField
        val defaultColorModel: DefaultColorModel = DefaultColorModel(null, ColorSpaceSource())

        @JvmField
        val sentinelObject: SentinelObject = SentinelObject()

        @JvmField
        val secondaryContainer: ColorRole = ColorRole.SecondaryContainer

        @JvmField
        val onSurface: ColorRole = ColorRole.OnSurface

        /**
         * defaultTextColor, defaultColorRole and fallbackColorRole form a chain of aliases that
         * all resolve to OnSurface. Each one reads the field declared above it, so they have to
         * stay declared after the field they copy.
         */
        @JvmField
        val defaultTextColor: ColorRole = onSurface

        @JvmField
        val unitScale: Float = 1.0f

        @JvmField
        val onSecondaryContainer: ColorRole = ColorRole.OnSecondaryContainer

        @JvmField
        val illuminantC: Chromaticity = Chromaticity(0.31006f, 0.31616f)

        @JvmField
        val illuminantD50: Chromaticity = Chromaticity(0.34567f, 0.3585f)

        @JvmField
        val illuminantD60: Chromaticity = Chromaticity(0.32168f, 0.33767f)

        @JvmField
        val illuminantD65: Chromaticity = Chromaticity(0.31271f, 0.32902f)

        /**
         * The middle component is exactly 1.0, so the other two entries are scaled to unit Y.
         */
        @JvmField
        val whitePointD50Xyz: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * noOwner, noneMarker and pendingMarker are separate OwnerSentinel instances that differ
         * only in their label; all three pass the same byte.
         */
        @JvmField
        val noOwner: OwnerSentinel = OwnerSentinel("NO_OWNER", 1.toByte())

        @JvmField
        val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf<StackTraceElement>()

        @JvmField
        val defaultColorRole: ColorRole = defaultTextColor

        @JvmField
        val fallbackColorRole: ColorRole = defaultColorRole

        @JvmField
        val tonePivot: Float = 20.0f

        @JvmField
        val primaryRole: ColorRole = ColorRole.Primary

        @JvmField
        val onSurfaceVariantRole: ColorRole = ColorRole.OnSurfaceVariant

        @JvmField
        val noneMarker: OwnerSentinel = OwnerSentinel("NONE", 1.toByte())

        @JvmField
        val pendingMarker: OwnerSentinel = OwnerSentinel("PENDING", 1.toByte())

        // Depth of the nearest ancestor carrying the tag, as long as all tagged ancestors share the same value.
        @JvmStatic
        fun findCommonTagDepth(view: View, tagId: Int): Int {
            // depth counts steps up from the starting view. commonDepth stays at Int.MAX_VALUE
            // when no view carries the tag, and min() in findViewTreeOwnerRoot then ignores that
            // tag id.
            var depth = 0
            var commonDepth = Int.MAX_VALUE
            var expectedTag: Any? = null
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(tagId)
                if (tag != null) {
                    // The first tag found becomes the value that every later tag must equal; the
                    // comparison uses equals, not identity.
                    if (expectedTag == null) {
                        expectedTag = tag
                    } else if (tag != expectedTag) {
                        return commonDepth
                    }
                    // commonDepth is overwritten at each matching tagged view, so the result ends
                    // up at the farthest matching ancestor seen before a different value stops the
                    // walk. Example: start untagged at depth 0, tag A at depth 1, tag A at depth
                    // 2, tag B at depth 3 gives 2.
                    commonDepth = depth
                }
                depth++
                val viewParent = LayoutHelpers.parentOf(current)
                current = if (viewParent is View) viewParent else null
            }
            return commonDepth
        }

        /**
         * Picks the view at which to stop going up. It is either the view at the shallower of the
         * two owner-tag depths, the nearest view carrying a composition context, or, when neither
         * is reached, the child of the topmost View.
         */
        @JvmStatic
        fun findViewTreeOwnerRoot(view: View): View {
            // A detached view has no meaningful ancestry, so it is returned as is without any
            // walk.
            if (!view.isAttachedToWindow) return view
            // Example: lifecycle owner tag found up to depth 3 and saved-state tag up to depth 5
            // gives 3. If either tag is missing, its Int.MAX_VALUE drops out of the min.
            val commonTagDepth = min(
                findCommonTagDepth(view, R.id.view_tree_lifecycle_owner),
                findCommonTagDepth(view, R.id.view_tree_saved_state_registry_owner),
            )
            var lastMatchingView: View = view
            var view2: View = view
            var current: View? = view
            var depth = 0
            while (current != null) {
                // At the chosen depth the current view is returned only if it sits inside a
                // ViewGroup; otherwise the view one level below it is used.
                if (depth == commonTagDepth) {
                    if (current.parent is ViewGroup) {
                        return current
                    } else {
                        return lastMatchingView
                    }
                }
                // This check comes after the depth check, so at equal depth the tag rule wins over
                // the composition context.
                val viewComposition = getViewCompositionContext(current)
                if (viewComposition != null) {
                    return current
                }
                depth++
                val viewParent = LayoutHelpers.parentOf(current)
                val next = if (viewParent is View) viewParent else null
                // view2 trails lastMatchingView by one step, and lastMatchingView trails current
                // by one. Example: view, then parent, then root with no View parent ends with
                // lastMatchingView = root and view2 = parent, so parent is returned. With a single
                // view both point at the view itself.
                view2 = lastMatchingView
                lastMatchingView = current
                current = next
            }
            return view2
        }

        // Collects the flow until an element matches the predicate and returns that element.
        @JvmStatic
        fun awaitFirstMatching(source: FlowSource, predicate: Function2<Any?, Any?, Any?>, continuation: SuspendContinuation): Any? {
            // NULL_MARKER stands for "nothing found yet", so a matching element that is itself
            // null can still be told apart from no match.
            val nullMarker = SharedSymbols.NULL_MARKER
            val frame: FirstMatchContinuation
            // The high bit of label marks a frame that is being resumed; clearing it recovers the
            // state number. Any other continuation gets wrapped in a new frame.
            if (continuation is FirstMatchContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = FirstMatchContinuation(continuation)
            }
            val result = frame.result
            val holder: Ref.ObjectRef<Any?>
            val matchPredicate: Function2<Any?, Any?, Any?>
            when (frame.label) {
                0 -> {
                    // State 0 starts collection: it checks the incoming result, then seeds the
                    // holder with the marker and hands the holder and predicate to the collector.
                    StateUtils.checkResult(result)
                    holder = Ref.ObjectRef<Any?>()
                    holder.element = nullMarker
                    val collector = FirstMatchCollector(predicate, holder)
                    matchPredicate = predicate
                    try {
                        // Predicate, holder and collector are stored in the frame and label is set
                        // to 1 before collect is called. A suspended collect resumes through this
                        // frame and takes them back in branch 1.
                        frame.savedPredicate = predicate as SuspendBlock
                        frame.savedHolder = holder
                        frame.savedCollector = collector
                        frame.label = 1
                        val outcome = source.collect(collector, frame)
                        val suspended = COROUTINE_SUSPENDED
                        // When collect suspends, the marker is passed up unchanged and work
                        // continues later in branch 1.
                        if (outcome === suspended) {
                            return suspended
                        }
                    } catch (abort: AbortFlowException) {
                        // An abort whose owner is this collector is the expected way collection
                        // stops early after a match. An abort raised for any other collector
                        // belongs to some other collection and is rethrown.
                        if (abort.owner !== collector) {
                            throw abort
                        }
                    }
                }
                1 -> {
                    // Resumed path: state is restored from the frame, and an abort from this
                    // collector is swallowed here the same way as in branch 0.
                    val collector = frame.savedCollector
                    holder = frame.savedHolder
                    matchPredicate = frame.savedPredicate as Function2<Any?, Any?, Any?>
                    try {
                        StateUtils.checkResult(result)
                    } catch (abort: AbortFlowException) {
                        if (abort.owner !== collector) {
                            throw abort
                        }
                    }
                }
                else -> {
                    // Any label other than 0 or 1 means the frame was resumed without ever being
                    // started.
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val found = holder.element
            // The holder still holds the marker only if no element matched, so the flow completing
            // without a match turns into NoSuchElementException.
            if (found === nullMarker) {
                throw NoSuchElementException("Expected at least one element matching the predicate $matchPredicate")
            }
            return found
        }

        // Converts an ARGB color into CAM16 appearance attributes under the default viewing conditions.
        @JvmStatic
        fun argbToCam16(argb: Int): Cam16Color {
            // Every constant that depends on the viewing conditions comes from
            // CamViewingConditions.DEFAULT, so the output is only comparable with other colors
            // computed under the same conditions.
            val viewingConditions = CamViewingConditions.DEFAULT
            // Each 8-bit channel is pulled out with a shift and mask, then linearized before any
            // matrix math.
            val red = CoreUtils.linearized(argb shr 16 and 0xff)
            val green = CoreUtils.linearized(argb shr 8 and 0xff)
            val blue = CoreUtils.linearized(argb and 0xff)
            // Linear RGB times SRGB_TO_XYZ gives XYZ. The third row adds the same three products
            // in a different order.
            val srgbToXyz = CoreUtils.SRGB_TO_XYZ
            val r = red.toDouble()
            val g = green.toDouble()
            val b = blue.toDouble()
            val row0 = srgbToXyz[0]
            val x = row0[0] * r + row0[1] * g + row0[2] * b
            val row1 = srgbToXyz[1]
            val y = row1[0] * r + row1[1] * g + row1[2] * b
            val row2 = srgbToXyz[2]
            val z = r * row2[0] + g * row2[1] + b * row2[2]
            val xyz = floatArrayOf(x.toFloat(), y.toFloat(), z.toFloat())
            // XYZ is then multiplied by XYZ_TO_CAM16RGB to get the three cone-like responses rC,
            // gC and bC.
            val xyzToCam = CoreUtils.XYZ_TO_CAM16RGB
            val x0 = xyz[0]
            val y0 = xyz[1]
            val z0 = xyz[2]
            val camRow0 = xyzToCam[0]
            val rC = camRow0[0] * x0 + camRow0[1] * y0 + camRow0[2] * z0
            val camRow1 = xyzToCam[1]
            val gC = camRow1[0] * x0 + camRow1[1] * y0 + camRow1[2] * z0
            val camRow2 = xyzToCam[2]
            val bC = x0 * camRow2[0] + y0 * camRow2[1] + z0 * camRow2[2]
            val rgbD = viewingConditions.rgbD
            val surround = viewingConditions.surroundFactor
            val achromaticWhite = viewingConditions.achromaticWhite
            // rgbD scales each response separately; this is the adaptation step before
            // compression.
            val rD = rgbD[0] * rC
            val gD = rgbD[1] * gC
            val bD = rgbD[2] * bC
            val fl = viewingConditions.luminanceAdaptation
            // The compression works on the magnitude, and signum restores the sign so negative
            // responses mirror positive ones. Example: abs(rD)*fl/100 = 1 gives rAF = 1 and rA =
            // 400/28.13, about 14.22.
            val rAF = Math.pow((abs(rD) * fl / 100.0f).toDouble(), 0.41999998688697815).toFloat()
            val gAF = Math.pow((abs(gD) * fl / 100.0f).toDouble(), 0.41999998688697815).toFloat()
            val bAF = Math.pow((abs(bD) * fl / 100.0f).toDouble(), 0.41999998688697815).toFloat()
            val rA = Math.signum(rD) * 400.0f * rAF / (rAF + 27.13f)
            val gA = Math.signum(gD) * 400.0f * gAF / (gAF + 27.13f)
            val bA = Math.signum(bD) * 400.0f * bAF / (bAF + 27.13f)
            // redGreen and yellowBlue are the two opponent axes. u feeds the denominator of t
            // further down, and achromatic is the summed response used for lightness.
            val redGreen = (-12.0f * gA + rA * 11.0f + bA) / 11.0f
            val yellowBlue = (rA + gA - bA * 2.0f) / 9.0f
            val gA20 = gA * 20.0f
            val u = (21.0f * bA + (rA * 20.0f + gA20)) / 20.0f
            val achromatic = (rA * 40.0f + gA20 + bA) / 20.0f
            // atan2 gives -180..180 degrees, so the result is folded into [0, 360). In practice
            // only the negative branch fires.
            var hue = Math.atan2(yellowBlue.toDouble(), redGreen.toDouble()).toFloat() * 180.0f / 3.1415927f
            if (hue < 0.0f) {
                hue += 360.0f
            } else if (hue >= 360.0f) {
                hue -= 360.0f
            }
            val hueRadians = hue * 3.1415927f / 180.0f
            // Lightness is 100 times the ratio of achromatic response to achromaticWhite, scaled
            // by brightnessInduction and raised to baseExponent times surroundFactor. Equal
            // achromatic responses give 100.
            val lightness = Math.pow(
                (achromatic * viewingConditions.brightnessInduction / achromaticWhite).toDouble(),
                (viewingConditions.baseExponent * surround).toDouble(),
            ).toFloat() * 100.0f
            // Hues below 20.14 are shifted up by 360 before the eccentricity term. Example: hue 10
            // becomes 370, so cos is taken at 370 degrees in radians plus 2.
            val huePrime = if (hue < 20.14) 360.0f + hue else hue
            val eccentricity = Math.cos((huePrime * 3.1415927f / 180.0f + 2.0f).toDouble()).toFloat() + 3.8f
            // t grows with the length of the (redGreen, yellowBlue) vector and shrinks as u grows;
            // the 0.305 offset keeps the denominator above zero when u is 0.
            val t = eccentricity * 0.25f * 3846.1538f * viewingConditions.chromaticityFactor *
                viewingConditions.chromaticInduction *
                Math.sqrt((yellowBlue * yellowBlue + redGreen * redGreen).toDouble()).toFloat() / (u + 0.305f)
            // alpha combines t raised to 0.9 with a factor that depends only on
            // backgroundExponent, so that factor is the same for every color.
            val alpha = Math.pow(t.toDouble(), 0.8999999761581421).toFloat() *
                Math.pow(
                    (1.64f - Math.pow(0.28999999165534973, viewingConditions.backgroundExponent.toDouble()).toFloat()).toDouble(),
                    0.7300000190734863,
                ).toFloat()
            // Chroma scales alpha by the square root of lightness / 100. Example: J = 25 gives
            // chroma = alpha * 0.5.
            val chroma = alpha * Math.sqrt((lightness / 100.0f).toDouble()).toFloat()
            // Colorfulness is chroma times luminanceAdaptationRoot. The square root computed on
            // the next line is not used.
            val colorfulness = viewingConditions.luminanceAdaptationRoot * chroma
            Math.sqrt((alpha * surround / (achromaticWhite + 4.0f)).toDouble())
            // mstar compresses colorfulness logarithmically, so zero colorfulness gives 0. astar
            // and bstar then spread it along the hue angle.
            val mstar = Math.log((colorfulness * 0.0228f + 1.0f).toDouble()).toFloat() * 43.85965f
            val hueRad = hueRadians.toDouble()
            val astar = mstar * Math.cos(hueRad).toFloat()
            val bstar = mstar * Math.sin(hueRad).toFloat()
            // The fourth argument is 1.7 J / (1 + 0.007 J). Example: J = 50 gives 85 / 1.35, about
            // 62.96, and J = 100 gives exactly 100.
            return Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar)
        }

        @JvmStatic
        fun cam16FromJch(j: Float, c: Float, h: Float): Cam16Color {
            // Builds the color straight from lightness j, chroma c and hue h in degrees, with no
            // RGB round trip. colorfulness, astar, bstar and the derived lightness use the same
            // formulas as argbToCam16. Example: h = 90 gives astar about 0 and bstar equal to
            // mstar.
            val viewingConditions = CamViewingConditions.DEFAULT
            val colorfulness = viewingConditions.luminanceAdaptationRoot * c
            Math.sqrt(
                (c / Math.sqrt(j / 100.0).toFloat() * viewingConditions.surroundFactor /
                    (viewingConditions.achromaticWhite + 4.0f)).toDouble(),
            )
            val mstar = Math.log(colorfulness * 0.0228 + 1.0).toFloat() * 43.85965f
            val rad = (3.1415927f * h / 180.0f).toDouble()
            val astar = mstar * Math.cos(rad).toFloat()
            val bstar = mstar * Math.sin(rad).toFloat()
            return Cam16Color(h, c, j, 1.7f * j / (0.007f * j + 1.0f), astar, bstar)
        }

        @JvmStatic
        fun getViewCompositionContext(view: View): ParentComposition? {
            // The tag holds a WeakReference. The result is null when the tag is absent, is not a
            // WeakReference, or its referent has been cleared; a referent of another type fails
            // the cast.
            val tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context)
            val ref = tag as? WeakReference<*>
            return ref?.get() as ParentComposition?
        }

        @JvmStatic
        fun getHighFloat(pair: Long): Float = Float.fromBits((pair shr 32).toInt())

        @JvmStatic
        fun hasLetterOrNonAscii(value: String): Boolean {
            // Any character at or above 0x80 counts even if it is not a letter, so accented text
            // or symbols return true. An empty string returns false.
            for (charAt in value) {
                if (charAt.code >= 0x80 || charAt.isLetter()) return true
            }
            return false
        }

        @JvmStatic
        fun hasSecondFlag(pair: Long): Boolean = ((pair and 2L) != 0L)

        @JvmStatic
        fun hasFirstFlag(pair: Long): Boolean = ((pair and 1L) != 0L)

        @JvmStatic
        fun beyondBoundsModifier(
            listState: LazyListStateRef,
            infoHolder: BeyondBoundsInfoHolder,
            orientation: Orientation,
        ): UiModifier = BeyondBoundsElement(listState, infoHolder, orientation)

        @JvmStatic
        fun interpolatePiecewise(
            width: Float,
            xPoints: FloatArray,
            yPoints: FloatArray,
        ): Float {
            // Maps |width| through a piecewise linear table and puts the sign of width back at the
            // end. xPoints must be sorted ascending for binarySearch, and yPoints must be at least
            // as long. Example: xPoints [1,2,4] and yPoints [10,20,40] with width -3 gives -30.
            val absWidth = abs(width)
            val sign = sign(width)
            val index = Arrays.binarySearch(xPoints, absWidth)
            if (index >= 0) {
                // An exact hit on a table point returns its y directly. Example: width 2 with the
                // table above gives 20.
                return sign * yPoints[index]
            }
            // binarySearch returns -(insertion point) - 1 on a miss, so dstIndex is the first x
            // greater than |width| and leftIndex is the one before it. Example: |width| 3 gives
            // dstIndex 2 and leftIndex 1.
            val dstIndex = -index - 1
            val leftIndex = dstIndex - 1
            // Past the last point the value is extrapolated along a line through the origin and
            // the last point. Example: width 5 gives 40 / 4 * 5 = 50. A last x of 0 returns 0 to
            // avoid dividing by zero.
            if (leftIndex >= xPoints.size - 1) {
                val lastX = xPoints[xPoints.size - 1]
                val lastY = yPoints[xPoints.size - 1]
                return if (lastX == 0f) 0f else lastY / lastX * width
            }
            val leftX: Float
            val rightX: Float
            val leftY: Float
            val rightY: Float
            // Below the first point the segment runs from the origin to the first point. Example:
            // width 0.5 gives 10 * 0.5 = 5.
            if (leftIndex == -1) {
                leftX = 0f
                leftY = 0f
                rightX = xPoints[0]
                rightY = yPoints[0]
            } else {
                leftX = xPoints[leftIndex]
                rightX = xPoints[dstIndex]
                leftY = yPoints[leftIndex]
                rightY = yPoints[dstIndex]
            }
            // Two equal neighbouring x values give t = 0 and therefore the left y. The clamp keeps
            // t within 0..1.
            val t = if (leftX != rightX) ((absWidth - leftX) / (rightX - leftX)) else 0f
            return ((rightY - leftY) * Math.max(0.0f, Math.min(1.0f, t)) + leftY) * sign
        }

        // Grows the visible range one item at a time towards the requested direction until the block yields a result.
        @JvmStatic
        fun searchBeyondBounds(target: FocusTarget, direction: Int, block: Function1<Any?, Any?>): Any? {
            // The ancestor walk below requires an attached node, so a detached target fails here
            // before any search.
            if (!target.node.attached) {
                Preconditions.throwIllegalState("visitAncestors called on an unattached node")
            }
            // The walk starts at the parent of the target's own node, so the target never finds
            // itself as its own ancestor.
            var current: ModifierNodeLink? = target.node.parent
            var layoutNode: LayoutNodeRef? = NodeUtils.requireLayoutNode(target)
            var visited = 0
            var pageSize = 1
            var result: Any? = null
            var found: ModifierNodeLink? = null
            // The outer loop climbs layout nodes. For each one, the inner loops scan modifier
            // nodes from the current link towards the head, looking for the nearest ancestor
            // FocusTarget.
            search@ while (true) {
                visited = 0
                pageSize = 1
                result = null
                if (layoutNode == null) {
                    found = null
                    break
                }
                // Layout nodes whose aggregate kind set lacks this bit are skipped whole, without
                // visiting their modifier nodes.
                if ((layoutNode.nodes.head.aggregateChildKindSet and 0x400) != 0) {
                    while (current != null) {
                        if ((current.kindSet and 0x400) != 0) {
                            var node: ModifierNodeLink? = current
                            var stack: NodeVector? = null
                            // Depth-first scan of delegates. A node with exactly one matching
                            // delegate moves straight to it. With more than one, the pending node
                            // and the extra delegates go on a stack created with room for 16, and
                            // they are popped later.
                            while (node != null) {
                                if (node is FocusTarget) {
                                    found = node
                                    break@search
                                }
                                if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                                    var delegate = node.firstDelegate
                                    var count = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 0x400) != 0) {
                                            if (++count == 1) {
                                                node = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeLink>(16))
                                                }
                                                if (node != null) {
                                                    stack.add(node)
                                                    node = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // The next stacked node is taken, or null once the stack is empty
                                // or was never created, which ends this modifier node's scan.
                                node = NodeUtils.popOrNull(stack)
                            }
                        }
                        current = current.parent
                    }
                }
                // At the top of a chain the search moves to the parent layout node and restarts
                // from the tail of its chain. With no parent, current is cleared and the loop ends
                // without a match.
                layoutNode = layoutNode.parentNode()
                if (layoutNode != null) {
                    val chain = layoutNode.nodes
                    if (chain != null) {
                        current = chain.tail
                        continue
                    }
                }
                current = null
            }
            val ancestor = found as FocusTarget?
            if (ancestor == null || !CommonCalls.areEqual(ancestor.beyondBoundsLayout(), target.beyondBoundsLayout())) {
                val layout = target.beyondBoundsLayout()
                if (layout != null) {
                    // Directions 1 and 2 are swapped for the layout, and 3 to 6 pass through
                    // unchanged. Any other value is rejected.
                    val layoutDirection = when (direction) {
                        5 -> 5
                        6 -> 6
                        3 -> 3
                        4 -> 4
                        1 -> 2
                        2 -> 1
                        else -> {
                            Failures.illegalState("Unsupported direction for beyond bounds layout")
                            return null
                        }
                    }
                    // With no items, no visible items or a detached layout, the block runs once
                    // with EMPTY_SCOPE and no interval is registered.
                    if (layout.listState.state.currentLayoutInfo().totalItemsCount > 0 &&
                        !layout.listState.state.currentLayoutInfo().visibleItems.isEmpty() &&
                        layout.attached
                    ) {
                        val forward = layout.isForward(layoutDirection)
                        val listState = layout.listState
                        // Going forward starts from the last visible index, capped at
                        // totalItemsCount - 1. Going backward starts from the first visible index,
                        // floored at 0.
                        val startIndex: Int = if (forward) {
                            Math.min(
                                listState.state.currentLayoutInfo().totalItemsCount - 1,
                                (listState.state.currentLayoutInfo().visibleItems.last() as VisibleListItem).index,
                            )
                        } else {
                            Math.max(0, (listState.state.scrollPosition.indexState as IntStateValue).getIntValue())
                        }
                        val holder = Ref.ObjectRef<Any?>()
                        val infoHolder = layout.infoHolder
                        // A one-item interval at the start index is registered before the loop, so
                        // the first widening step has an interval to replace.
                        val interval = BeyondBoundsInterval(startIndex, startIndex)
                        infoHolder.intervals.addInterval(interval)
                        holder.element = interval
                        val scrollState = layout.listState.state
                        if (scrollState.currentLayoutInfo().visibleItems.isEmpty()) {
                            pageSize = 0
                        } else {
                            val layoutInfo = scrollState.currentLayoutInfo()
                            // The viewport size is packed in a long. The main-axis length is the
                            // low 32 bits for vertical lists and the high 32 bits otherwise.
                            val viewport = (
                                if (layoutInfo.orientation == Orientation.Vertical) {
                                    layoutInfo.viewportSize() and 0xffffffffL
                                } else {
                                    layoutInfo.viewportSize() shr 32
                                }
                                ).toInt()
                            val spacingInfo = scrollState.currentLayoutInfo()
                            val items = spacingInfo.visibleItems
                            val averageSize: Int
                            if (items.isEmpty()) {
                                averageSize = 0
                            } else {
                                val count = items.size
                                var total = 0
                                for (itemIndex in 0 until count) {
                                    total += (items[itemIndex] as VisibleListItem).mainAxisSize
                                }
                                // The average uses integer division plus itemSpacing. Example:
                                // sizes 180, 200 and 220 with spacing 10 give 210, and a viewport
                                // of 1000 gives 4 items per page.
                                averageSize = total / items.size + spacingInfo.itemSpacing
                            }
                            if (averageSize != 0) {
                                val pages = viewport / averageSize
                                if (pages >= 1) {
                                    pageSize = pages
                                }
                            }
                        }
                        // At most two pages of items are tried, capped by the item count. Example:
                        // pageSize 4 with 6 items gives a limit of 6.
                        var limit = pageSize * 2
                        val totalItems = layout.listState.state.currentLayoutInfo().totalItemsCount
                        if (limit > totalItems) {
                            limit = totalItems
                        }
                        // Widening stops as soon as the block returns non-null, the layout reports
                        // no more content in that direction, or the limit is reached.
                        while (result == null &&
                            layout.hasMoreContent(holder.element as BeyondBoundsInterval, layoutDirection) &&
                            visited < limit
                        ) {
                            val previous = holder.element as BeyondBoundsInterval
                            var start = previous.start
                            var end = previous.end
                            // Each step grows the interval by one item on the side being searched.
                            // Example: [12,12] going forward becomes [12,13], and going backward
                            // becomes [11,12].
                            if (layout.isForward(layoutDirection)) {
                                end++
                            } else {
                                start--
                            }
                            val nextHolder = layout.infoHolder
                            val next = BeyondBoundsInterval(start, end)
                            // The new interval is added before the old one is removed, so an
                            // interval stays registered at every moment of the swap.
                            nextHolder.intervals.addInterval(next)
                            layout.infoHolder.intervals.removeInterval(holder.element as BeyondBoundsInterval)
                            holder.element = next
                            visited++
                            NodeUtils.requireLayoutNode(layout).invalidateLayout()
                            result = block.invoke(BeyondBoundsScopeImpl(layout, holder, layoutDirection))
                        }
                        // The last interval is removed and the layout is invalidated again, so the
                        // extra items only stay while the block is running.
                        layout.infoHolder.intervals.removeInterval(holder.element as BeyondBoundsInterval)
                        NodeUtils.requireLayoutNode(layout).invalidateLayout()
                        return result
                    }
                    return block.invoke(BeyondBoundsModifierNode.EMPTY_SCOPE)
                }
            }
            return null
        }

        @JvmStatic
        fun selectable(
            modifier: UiModifier,
            selected: Boolean,
            interactionSource: InteractionSourceRef?,
            indication: IndicationRef?,
            enabled: Boolean,
            role: RoleRef?,
            onClick: Function0<*>,
        ): UiModifier {
            val element: UiModifier
            // An IndicationFactory, or no indication at all, is passed into the selection element
            // directly. Any other indication is applied as a separate modifier when an interaction
            // source is given, or through a composed modifier factory when none is.
            if (indication is IndicationFactory) {
                element = SelectionModifierElement(selected, interactionSource, indication, false, enabled, role, onClick)
            } else if (indication == null) {
                element = SelectionModifierElement(selected, interactionSource, null, false, enabled, role, onClick)
            } else {
                val empty = EmptyModifier.INSTANCE
                element = if (interactionSource != null) {
                    IndicationHelpers.indication(empty, interactionSource, indication)
                        .then(SelectionModifierElement(selected, interactionSource, null, false, enabled, role, onClick))
                } else {
                    SharedSymbols.composedModifier(empty, SelectionModifierFactory(indication, selected, enabled, role, onClick))
                }
            }
            return modifier.then(element)
        }

        @JvmStatic
        fun selectableWithoutIndication(modifier: UiModifier, selected: Boolean, role: RoleRef?, onClick: Function0<*>): UiModifier =
            modifier.then(SelectionModifierElement(selected, null, null, true, true, role, onClick))

        @JvmStatic
        fun fsyncFile(file: File) {
            // The file is opened read-only just to get a descriptor for fsync. The finally block
            // closes the descriptor even when fsync throws, and an open failure is thrown before
            // anything needs closing.
            val descriptor = Os.open(file.path, OsConstants.O_RDONLY, 0)
            try {
                Os.fsync(descriptor)
            } finally {
                Os.close(descriptor)
            }
        }

        @JvmStatic
        fun attachTextLayout(
            modifier: UiModifier,
            layoutState: LayoutStateHolder,
            value: FieldValueHolder,
            config: FieldConfigHolder,
            context: FieldContextHolder,
        ): UiModifier = modifier.then(TextLayoutElement(layoutState, value, config, context))

        @JvmStatic
        fun toArrayCopy(collection: Collection<*>): Array<Any?> {
            // The reported size only decides the first allocation. The loop follows what the
            // iterator actually yields, so a collection that grows or shrinks during the copy
            // still gives an exact-length array.
            val size = collection.size
            if (size == 0) return EMPTY_OBJECTS
            val iterator = collection.iterator()
            // A collection whose size is non-zero but whose iterator is already empty also gets
            // the shared empty array.
            if (!iterator.hasNext()) return EMPTY_OBJECTS
            var dest: Array<Any?> = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                dest[i++] = iterator.next()
                if (i >= dest.size) {
                    if (!iterator.hasNext()) {
                        return dest
                    }
                    // A full array grows by about half. Example: i = 4 gives (13 >>> 1) = 6, and i
                    // = 10 gives 15.
                    val newCapacity = (i * 3 + 1).ushr(1)
                    // If the growth overflows and does not exceed i, the array jumps to 2147483645
                    // slots; OutOfMemoryError is thrown once i is already that close to
                    // Int.MAX_VALUE.
                    if (newCapacity <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        dest = Arrays.copyOf(dest, 2147483645)
                        continue
                    }
                    dest = Arrays.copyOf(dest, newCapacity)
                    continue
                }
                // An iterator that ends before the array is full gives a copy trimmed to the i
                // elements actually read.
                if (!iterator.hasNext()) {
                    return Arrays.copyOf(dest, i)
                }
            }
        }

        @JvmStatic
        fun toTypedArray(collection: Collection<*>, destination: Array<Any?>): Array<Any?> {
            // Fills destination when it is large enough and otherwise returns a new array of
            // destination's component type. When the caller's array is used and has room left, the
            // slot after the last element is set to null.
            val result = destination
            val size = collection.size
            // An empty collection writes null into slot 0 of a non-empty destination and returns
            // destination itself.
            if (size == 0) {
                if (result.isNotEmpty()) {
                    result[0] = null
                }
                return result
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (result.isNotEmpty()) {
                    result[0] = null
                }
                return result
            }
            @Suppress("UNCHECKED_CAST")
            val preparedTarget = if (size > result.size) {
                java.lang.reflect.Array.newInstance(result.javaClass.componentType, size) as Array<Any?>
            } else {
                result
            }
            var i = 0
            var current: Array<Any?> = preparedTarget
            while (true) {
                current[i++] = iterator.next()
                if (i >= current.size) {
                    if (!iterator.hasNext()) {
                        return current
                    }
                    // Growth follows the same 1.5x rule and overflow limit as toArrayCopy.
                    val newCapacity = (i * 3 + 1).ushr(1)
                    if (newCapacity <= i) {
                        if (i >= Int.MAX_VALUE - 2) {
                            throw OutOfMemoryError()
                        }
                        current = Arrays.copyOf(current, 2147483645)
                        continue
                    }
                    current = Arrays.copyOf(current, newCapacity)
                    continue
                }
                if (!iterator.hasNext()) {
                    // Only when the array is still the caller's does the code write a null after
                    // the last element and return it untrimmed. Example: a 3-element collection
                    // into an array of 5 leaves index 3 null.
                    if (current === result) {
                        result[i] = null
                        return result
                    }
                    // A grown or newly allocated array is trimmed to exactly i elements.
                    return Arrays.copyOf(current, i)
                }
            }
        }

        @JvmStatic
        fun toBitmapConfig(i: Int): Bitmap.Config {
            // Codes 0 to 4 pick a config. Any other code falls back to ARGB_8888, the same as 0.
            if (i == 0) return Bitmap.Config.ARGB_8888
            if (i == 1) return Bitmap.Config.ALPHA_8
            if (i == 2) return Bitmap.Config.RGB_565
            if (i == 3) return Bitmap.Config.RGBA_F16
            if (i == 4) return Bitmap.Config.HARDWARE
            return Bitmap.Config.ARGB_8888
        }

        // Adjusts the outer range after the inner range has been removed from the text.
        @JvmStatic
        fun clampRange(outerRange: Long, innerRange: Long): Long {
            // Both ranges are packed longs read through ViewUtils, and the result is packed again
            // with packTextRange. Example: outer [10,20) with inner [2,5) removed moves to [7,17).
            var start = ViewUtils.rangeStart(outerRange)
            var end = ViewUtils.rangeEnd(outerRange)
            val targetStart = ViewUtils.rangeStart(innerRange)
            val targetEnd = ViewUtils.rangeEnd(outerRange)
            if ((targetStart < targetEnd) and (ViewUtils.rangeStart(outerRange) < ViewUtils.rangeEnd(innerRange))) {
                if ((ViewUtils.rangeStart(innerRange) <= ViewUtils.rangeStart(outerRange)) and
                    (ViewUtils.rangeEnd(outerRange) <= ViewUtils.rangeEnd(innerRange))
                ) {
                    // An inner range covering the whole outer range collapses it to an empty range
                    // at the inner start. Example: outer [3,5) with inner [0,10) gives [3,3).
                    start = ViewUtils.rangeStart(innerRange)
                    end = start
                } else if ((ViewUtils.rangeStart(outerRange) <= ViewUtils.rangeStart(innerRange)) and
                    (ViewUtils.rangeEnd(innerRange) <= ViewUtils.rangeEnd(outerRange))
                ) {
                    // An inner range lying inside the outer range shrinks the end by the inner
                    // length. Example: outer [0,10) with inner [3,5) gives [0,8).
                    end -= ViewUtils.rangeLength(innerRange)
                } else {
                    val innerStart = ViewUtils.rangeStart(innerRange)
                    // Partial overlap: if the outer range starts first, its end is cut back to the
                    // inner start. Example: outer [0,10) with inner [8,15) gives [0,8). Otherwise
                    // start moves to the inner start and end drops by the inner length.
                    if (start >= ViewUtils.rangeEnd(innerRange) || innerStart > start) {
                        end = ViewUtils.rangeStart(innerRange)
                    } else {
                        start = ViewUtils.rangeStart(innerRange)
                        end -= ViewUtils.rangeLength(innerRange)
                    }
                }
            } else if (end > ViewUtils.rangeStart(innerRange)) {
                // An outer range ending after the inner start, with no overlap, lies after the
                // removed text, so both ends shift left by the inner length. Example: outer
                // [10,20) with inner [2,5) gives [7,17).
                start -= ViewUtils.rangeLength(innerRange)
                end -= ViewUtils.rangeLength(innerRange)
            }
            return LayoutHelpers.packTextRange(start, end)
        }

        @JvmStatic
        fun activityDialogs(activity: MainActivity, composer: UiComposer, changed: Int) {
            // Bit 4 of dirty means activity changed by instance and 2 means unchanged; the
            // caller's bits are or-ed in. With no change and bit 0 clear, shouldExecute lets the
            // whole body be skipped.
            composer.startRestartGroup(-468710365)
            val dirty = (if (composer.changedInstance(activity)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val uiState = activity.uiState()
                // Only one dialog is shown. A running operation wins, then a requested encrypted
                // copy, then the general dialog. Each of the first two returns right after drawing
                // its own dialog.
                if (uiState.operationRunning.value as Boolean) {
                    composer.startReplaceGroup(-411694522)
                    operationDialog(activity, composer, (dirty and 0xe) or 8)
                    composer.endGroup(false)
                    // Every exit ends the restart group and registers a restart block. The byte
                    // differs per exit point, so the rerun can be told apart.
                    composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 1.toByte())
                    return
                }
                // Empty replace groups hold the group structure steady whether or not the branch
                // above was taken, so the slots that follow line up the same way on every pass.
                composer.startReplaceGroup(-411639745)
                composer.endGroup(false)
                if (uiState.encryptedCopyRequested.value as Boolean) {
                    composer.startReplaceGroup(-411612093)
                    encryptedCopyDialog(activity, composer, (dirty and 0xe) or 8)
                    composer.endGroup(false)
                    composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 2.toByte())
                    return
                }
                composer.startReplaceGroup(-411554433)
                composer.endGroup(false)
                val pendingCount = uiState.pendingItems().size
                val operation = uiState.currentOperation()
                val pendingResult = uiState.pendingResult.value as ErrorState?
                val addFolderResult = uiState.addFolderResult.value as ExportResult?
                val hasFolderActivity = (uiState.addFolderProgress.value as AddProgress?) != null || addFolderResult != null
                val hasResult = !(pendingResult == null && addFolderResult == null)
                val statusMessage = uiState.statusMessage.value as String?
                if (!uiState.hasDialog() && !hasResult) {
                    composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 4.toByte())
                    return
                }
                val settings = SessionManager.getState()
                val locations: List<*> = LibraryManager.getContainers()
                val iterator = locations.iterator()
                var match: Any? = null
                // Scans the containers for the one whose id equals the selected id, compared with
                // areEqual so that null ids match. An empty list or no match leaves null, and the
                // first container is used as the fallback.
                do {
                    if (!iterator.hasNext()) {
                        match = null
                        break
                    }
                    match = iterator.next()
                } while (!CommonCalls.areEqual((match as ArchiveInfo).id, uiState.selectedLocationId.value as String?))
                val selected = match as ArchiveInfo?
                val chosen = selected ?: locations.firstOrNull() as ArchiveInfo?
                val destinationKnown = chosen != null && SessionManager.getVolumeHandle(chosen.id) != null
                // Remembered slots are positional. The expanded flag is read first and the dismiss
                // action second, so adding or reordering rememberedValue calls above them would
                // give each one the wrong stored object.
                var remembered = composer.rememberedValue()
                val empty = Remembered.EMPTY
                if (remembered === empty) {
                    remembered = StateUtils.newMutableState(false)
                    composer.updateRememberedValue(remembered)
                }
                val expanded = remembered as MutableValueState
                // `or` rather than `||` makes all three change checks run every time. Each check
                // consumes a slot, and short-circuiting would shift the slots for the next pass.
                val actionChanged = composer.changedInstance(operation) or
                    composer.changedValue(statusMessage) or
                    composer.changedInstance(uiState)
                var dismissAction = composer.rememberedValue()
                // The dismiss action is rebuilt whenever the operation, the status message or the
                // UI state object changes, so the lambda never closes over stale values.
                if (actionChanged || dismissAction === empty) {
                    dismissAction = SwitchTask(operation, statusMessage, uiState, 2.toByte(), false)
                    composer.updateRememberedValue(dismissAction)
                }
                // The confirm, dismiss, header and body lambdas are wrapped with fixed integer
                // keys. Each key must stay unique and unchanged so the composer can match the same
                // lambda group across passes.
                DialogComponents.alertDialog(
                    dismissAction as Function0<*>,
                    CoreUtils.composableLambda(
                        -248904597,
                        ConfirmButtonContent(hasResult, uiState, operation, statusMessage, settings, locations, chosen, activity, destinationKnown),
                        composer,
                    ),
                    null,
                    CoreUtils.composableLambda(
                        2012668653,
                        DismissButtonContent(hasResult, operation, statusMessage, uiState, 1.toByte()),
                        composer,
                    ),
                    CoreUtils.composableLambda(-20725393, DialogHeaderContent(0.toByte(), hasFolderActivity), composer),
                    CoreUtils.composableLambda(
                        1110061232,
                        DialogTextContent(
                            hasFolderActivity, addFolderResult, pendingResult, operation, activity, pendingCount,
                            settings, uiState, statusMessage, locations, destinationKnown, chosen, expanded,
                        ),
                        composer,
                    ),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 5.toByte())
        }

        @JvmStatic
        fun createAnimatedState(velocity: Float, mask: Int): AnimatedState {
            // Bit 2 of mask replaces the given velocity with 0. Both time fields start at
            // Long.MIN_VALUE and running starts false.
            val initialVelocity = if ((mask and 2) != 0) 0.0f else velocity
            return AnimatedState(
                NodeUtils.FLOAT_CONVERTER,
                0.0f,
                AnimatedValue(initialVelocity),
                Long.MIN_VALUE,
                Long.MIN_VALUE,
                false,
            )
        }

        @JvmStatic
        fun operationDialog(activity: MainActivity, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1527242352)
            // Same dirty and skip scheme as activityDialogs; only the activity parameter is
            // tracked.
            val dirty = changed or (if (composer.changedInstance(activity)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val uiState = activity.uiState()
                val operation = uiState.currentOperation()
                // The dismiss action is recreated when either the operation or the UI state
                // instance changes; both checks always run because of `or`.
                val actionChanged = composer.changedInstance(operation) or composer.changedInstance(uiState)
                var dismissAction = composer.rememberedValue()
                if (actionChanged || dismissAction === Remembered.EMPTY) {
                    dismissAction = DispatchTask(operation, uiState, 2.toByte())
                    composer.updateRememberedValue(dismissAction)
                }
                DialogComponents.alertDialog(
                    dismissAction as Function0<*>,
                    CoreUtils.composableLambda(-1987779400, OperationConfirmContent(operation, activity, 2.toByte()), composer),
                    null,
                    CoreUtils.composableLambda(-1869337926, DialogPartContent(uiState, 0.toByte()), composer),
                    CoreUtils.composableLambda(-1750896452, ProgressPartContent(operation), composer),
                    CoreUtils.composableLambda(-1691675715, OperationTextContent(operation, uiState, activity, 0.toByte()), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 3.toByte())
        }

        @JvmStatic
        fun checkbox(
            checked: Boolean,
            modifier: UiModifier,
            enabled: Boolean,
            colors: CheckboxColorSet,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1406741137)
            // Only checked is compared here. The constant or-ed in sets fixed bits in the slots of
            // the other parameters, which affects whether the body can be skipped.
            val dirty = changed or (if (composer.changedBoolean(checked)) 4 else 2) or 0x32d80
            var isEnabled = enabled
            val resolvedModifier: UiModifier
            val resolvedColors: CheckboxColorSet
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the given
                // modifier and colors are kept. Otherwise default colors, an empty modifier and
                // enabled = true are used.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    resolvedModifier = modifier
                    resolvedColors = colors
                } else {
                    resolvedColors = CheckboxDefaultsHelper.defaultColors(composer)
                    resolvedModifier = EmptyModifier.INSTANCE
                    isEnabled = true
                }
                composer.endDefaults()
                // The stroke is 2 dp in pixels, rounded down. Example: density 2.75 gives 5.5,
                // which floors to 5.
                val strokeWidth = Math.floor(
                    (composer.consumeLocal(CompositionLocals.DENSITY) as DensityRef).toPx(2.0f).toDouble(),
                ).toFloat()
                // Only On and Off are produced here, so the indeterminate state is never reached
                // through this entry point.
                val state = if (checked) ToggleState.On else ToggleState.Off
                composer.startReplaceGroup(2066218639)
                composer.endGroup(false)
                // onClick is passed as null, so triStateCheckbox attaches no toggle or
                // touch-target modifier and the box is display-only from this path.
                triStateCheckbox(
                    state,
                    null,
                    StrokeSpec(strokeWidth, 0.0f, 2, 0, 26),
                    StrokeSpec(strokeWidth, 0.0f, 0, 0, 30),
                    resolvedModifier,
                    isEnabled,
                    resolvedColors,
                    composer,
                    12804096,
                )
            } else {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedColors = colors
            }
            composer.endRestartGroup()?.block =
                CheckboxRestart(checked, resolvedModifier, isEnabled, resolvedColors, changed, 0.toByte())
        }

        @JvmStatic
        fun checkboxImpl(
            enabled: Boolean,
            state: ToggleState,
            modifier: UiModifier,
            colors: CheckboxColorSet,
            checkmarkStroke: StrokeSpec,
            outlineStroke: StrokeSpec,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-891330208)
            // Each parameter owns a 3-bit slot of dirty, from bit 1 upward: enabled, state,
            // modifier, colors, checkmark stroke, outline stroke. A slot is filled from the
            // composer's own change check only when the caller left it at zero.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedBoolean(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(state.ordinal)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedValue(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedValue(colors)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(checkmarkStroke)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(outlineStroke)) 131072 else 65536)
            }
            // Skipping is allowed only when every slot reads unchanged. Example: 2 | 16 | 128 |
            // 1024 | 8192 | 65536 = 74898, exactly the value the masked dirty is compared against.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The transition is driven by state, and its bits are moved down from slot 2 into
                // slot 1 for updateTransition.
                val transition = UiHelpers.updateTransition(state, null, composer, (dirty shr 3) and 0xe, 2)
                val targetState = transition.targetState
                var spec: AnimationSpecRef = MotionSchemeHelper.specFor(MotionSchemeKey.DefaultSpatial, composer)
                val converter = NodeUtils.FLOAT_CONVERTER
                val currentState = transition.currentState() as ToggleState
                composer.startReplaceGroup(-768316570)
                // How much of the checkmark is drawn: ordinals 0 and 2 draw it fully (1.0) and
                // ordinal 1 hides it (0.0). It is computed for both the current and the target
                // state so the fraction can animate between them.
                val startDraw: Float = when (currentState.ordinal) {
                    0 -> 1.0f
                    1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        Failures.noWhenBranchMatched()
                        return
                    }
                }
                composer.endGroup(false)
                val targetValue = targetState.value as ToggleState
                composer.startReplaceGroup(-768316570)
                val endDraw: Float = when (targetValue.ordinal) {
                    0 -> 1.0f
                    1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        Failures.noWhenBranchMatched()
                        return
                    }
                }
                composer.endGroup(false)
                val segment = transition.segment()
                composer.startReplaceGroup(1780794470)
                val initial = segment.initialState
                val off = ToggleState.Off
                // Animating out of Off uses the default spatial spec, and animating into Off uses
                // SnapSpec(100). Every other move keeps the default spec.
                val drawSpec: AnimationSpecRef = if (initial === off) spec else if (segment.targetState === off) SnapSpec(100) else spec
                composer.endGroup(false)
                val checkDrawFraction = UiHelpers.animateValue(transition, startDraw, endDraw, drawSpec, converter, composer, 0)
                val currentGravityState = transition.currentState() as ToggleState
                composer.startReplaceGroup(1840054703)
                // The center-gravity value is 1.0 only for ordinal 2 and 0.0 for ordinals 0 and 1,
                // so it only moves when entering or leaving that state.
                val startGravity: Float = when (currentGravityState.ordinal) {
                    0, 1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        Failures.noWhenBranchMatched()
                        return
                    }
                }
                composer.endGroup(false)
                val targetGravityState = targetState.value as ToggleState
                composer.startReplaceGroup(1840054703)
                val endGravity: Float = when (targetGravityState.ordinal) {
                    0, 1 -> 0.0f
                    2 -> 1.0f
                    else -> {
                        Failures.noWhenBranchMatched()
                        return
                    }
                }
                composer.endGroup(false)
                val gravitySegment = transition.segment()
                composer.startReplaceGroup(630790831)
                // Gravity snaps immediately when leaving Off and snaps with SnapSpec(100) when
                // entering Off; otherwise it reuses the spec from above.
                if (gravitySegment.initialState === off) {
                    spec = SnapSpec(0)
                } else if (gravitySegment.targetState === off) {
                    spec = SnapSpec(100)
                }
                composer.endGroup(false)
                val checkCenterGravity = UiHelpers.animateValue(transition, startGravity, endGravity, spec, converter, composer, 0)
                // The draw cache is remembered once and kept for the life of this call site. It
                // has to stay the first rememberedValue read in this body so it gets the same slot
                // each pass.
                var cache = composer.rememberedValue()
                val empty = Remembered.EMPTY
                if (cache === empty) {
                    cache = CheckboxDrawCache()
                    composer.updateRememberedValue(cache)
                }
                val drawCache = cache as CheckboxDrawCache
                // The checkmark color animates between the unchecked and checked checkmark colors,
                // using a spec that depends on state.
                val checkColor = ColorAnimations.animateColor(
                    if (state === off) colors.uncheckedCheckmarkColor else colors.checkedCheckmarkColor,
                    CheckboxColorSet.colorAnimationSpec(state, composer),
                    composer,
                )
                // The box color is picked from the enabled or disabled set by state ordinal.
                // Ordinals 0 and 2 share the checked color while enabled but have separate
                // disabled colors.
                val boxColorValue: Long = if (enabled) {
                    when (state.ordinal) {
                        0 -> colors.checkedBoxColor
                        1 -> colors.uncheckedBoxColor
                        2 -> colors.checkedBoxColor
                        else -> {
                            Failures.noWhenBranchMatched()
                            return
                        }
                    }
                } else {
                    when (state.ordinal) {
                        0 -> colors.disabledCheckedBoxColor
                        1 -> colors.disabledUncheckedBoxColor
                        2 -> colors.disabledIndeterminateBoxColor
                        else -> {
                            Failures.noWhenBranchMatched()
                            return
                        }
                    }
                }
                val boxColor: AnimatedColorState
                // While enabled, color changes animate. While disabled, rememberUpdated holds the
                // color with no animation, and each branch sits in its own replace group.
                if (enabled) {
                    composer.startReplaceGroup(496051715)
                    boxColor = ColorAnimations.animateColor(boxColorValue, CheckboxColorSet.colorAnimationSpec(state, composer), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(496141925)
                    boxColor = StateUtils.rememberUpdated(ColorValue(boxColorValue), composer)
                    composer.endGroup(false)
                }
                val borderColorValue: Long = if (enabled) {
                    when (state.ordinal) {
                        0 -> colors.checkedBorderColor
                        1 -> colors.uncheckedBorderColor
                        2 -> colors.checkedBorderColor
                        else -> {
                            Failures.noWhenBranchMatched()
                            return
                        }
                    }
                } else {
                    when (state.ordinal) {
                        0 -> colors.disabledBorderColor
                        1 -> colors.disabledUncheckedBorderColor
                        2 -> colors.disabledIndeterminateBorderColor
                        else -> {
                            Failures.noWhenBranchMatched()
                            return
                        }
                    }
                }
                val borderColor: AnimatedColorState
                if (enabled) {
                    composer.startReplaceGroup(633231558)
                    borderColor = ColorAnimations.animateColor(borderColorValue, CheckboxColorSet.colorAnimationSpec(state, composer), composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(633321768)
                    borderColor = StateUtils.rememberUpdated(ColorValue(borderColorValue), composer)
                    composer.endGroup(false)
                }
                // The drawing area is wrapped to its content and then forced to 20 by 20
                // regardless of the incoming constraints.
                val sized = SizeModifiers.requiredSize(SizeModifiers.wrapContentSize(modifier), 20.0f)
                // The drawer closes over the animated states and strokes, so a change in any of
                // them rebuilds it. Every change check runs on each pass because of `or`.
                val drawerChanged = composer.changedValue(boxColor) or
                    composer.changedValue(borderColor) or
                    composer.changedInstance(outlineStroke) or
                    composer.changedValue(checkColor) or
                    composer.changedValue(checkDrawFraction) or
                    composer.changedValue(checkCenterGravity) or
                    composer.changedInstance(checkmarkStroke)
                var drawer = composer.rememberedValue()
                if (drawerChanged || drawer === empty) {
                    val created = CheckboxDrawer(
                        boxColor, borderColor, outlineStroke, checkColor,
                        checkDrawFraction, checkCenterGravity, checkmarkStroke, drawCache,
                    )
                    composer.updateRememberedValue(created)
                    drawer = created
                }
                CommonCalls.drawCanvas(sized, drawer as Function1<Any?, Any?>, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block =
                CheckboxImplRestart(enabled, state, modifier, colors, checkmarkStroke, outlineStroke, changed)
        }

        @JvmStatic
        fun styledContent(style: TextStyleValue, content: ContentBlock, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(2080741862)
            // Same slot scheme: style takes bits 1 to 3 and content takes bits 4 to 6.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // Skipping requires both slots unchanged: 2 | 16 = 18 under mask 0x13.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                // Only the two parameter slots (mask 0x7e) are forwarded, so provideStyle sees the
                // same change state without bit 0.
                DialogComponents.provideStyle(style, content, composer, dirty and 0x7e)
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = StyledContentRestart(style, content, changed, 1.toByte())
        }

        @JvmStatic
        fun operationProgress(operation: OperationInfo?, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(515847134)
            // The operation is compared with changedValue, so an equal but different instance
            // counts as unchanged.
            val dirty = (if (composer.changedValue(operation)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // A null operation, or one whose totalSize is 0 or less, gets an indeterminate
                // bar, since no fraction can be computed.
                if (operation != null && operation.totalSize > 0L) {
                    composer.startReplaceGroup(209083294)
                    // A slot value of exactly 4 means the operation changed, and only then is the
                    // remembered progress lambda rebuilt.
                    val operationChanged = (dirty and 0xe) == 4
                    var progress = composer.rememberedValue()
                    if (operationChanged || progress === Remembered.EMPTY) {
                        progress = ProgressFraction(operation, 1.toByte())
                        composer.updateRememberedValue(progress)
                    }
                    ProgressIndicators.determinate(
                        progress as Function0<*>, SizeModifiers.FILL_WIDTH, 0L, 0L, 0, 0.0f, null, composer, 48, 124,
                    )
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1807866318)
                    ProgressIndicators.indeterminate(SizeModifiers.FILL_WIDTH, 0L, 0L, 0, 0.0f, composer, 6, 30)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = ProgressPartContent(operation, changed)
        }

        @JvmStatic
        fun disposableEffect(key: Any?, effect: Function1<Any?, Any?>, composer: UiComposer) {
            // The effect holder is remembered per call site and replaced when key changes, so the
            // effect passed on later passes is ignored until the key differs.
            val keyChanged = composer.changedValue(key)
            var remembered = composer.rememberedValue()
            if (keyChanged || remembered === Remembered.EMPTY) {
                remembered = DisposeEffectHolder(effect)
                composer.updateRememberedValue(remembered)
            }
            // The cast fails loudly if the slot holds some other object, for example when
            // remembered reads above this call have changed in number.
            remembered as DisposeEffectHolder
        }

        @JvmStatic
        fun disposableEffectTwoKeys(key1: Any?, key2: Any?, effect: Function1<Any?, Any?>, composer: UiComposer) {
            // Both keys are always checked, since `or` does not short-circuit; a change in either
            // replaces the holder.
            val keysChanged = composer.changedValue(key1) or composer.changedValue(key2)
            var remembered = composer.rememberedValue()
            if (keysChanged || remembered === Remembered.EMPTY) {
                remembered = DisposeEffectHolder(effect)
                composer.updateRememberedValue(remembered)
            }
            remembered as DisposeEffectHolder
        }

        @JvmStatic
        fun encryptedCopyDialog(activity: MainActivity, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-752593526)
            // Same dirty and skip scheme as the other dialogs, keyed only on the activity
            // instance.
            val dirty = changed or (if (composer.changedInstance(activity)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val uiState = activity.uiState()
                val source = uiState.copySource.value as File?
                val operation = uiState.currentOperation()
                val settings = SessionManager.getState()
                val defaultName = UiHelpers.stringResource(R.string.encrypted_copy_default_name, composer)
                var rememberedName = composer.rememberedValue()
                val empty = Remembered.EMPTY
                // Name, password and confirmation states are remembered in that order. The name
                // starts from the default resource string and the other two start empty. They keep
                // their values for as long as this dialog stays in composition.
                if (rememberedName === empty) {
                    rememberedName = StateUtils.newMutableState(defaultName)
                    composer.updateRememberedValue(rememberedName)
                }
                val nameState = rememberedName as MutableValueState
                var rememberedPassword = composer.rememberedValue()
                if (rememberedPassword === empty) {
                    rememberedPassword = StateUtils.newMutableState("")
                    composer.updateRememberedValue(rememberedPassword)
                }
                val passwordState = rememberedPassword as MutableValueState
                var rememberedConfirm = composer.rememberedValue()
                if (rememberedConfirm === empty) {
                    rememberedConfirm = StateUtils.newMutableState("")
                    composer.updateRememberedValue(rememberedConfirm)
                }
                val confirmState = rememberedConfirm as MutableValueState
                // The dialog counts as busy if any operation is running, a copy is in progress, or
                // a copy target is set; it is idle only when all three are clear.
                val busy = !(
                    operation == null &&
                        !(uiState.copyInProgress.value as Boolean) &&
                        (uiState.copyTarget.value as File?) == null
                    )
                // Trim surrounding whitespace and any trailing ".vdf" suffixes from the entered name.
                val nameInput = nameState.value as String
                // Example: "  notes.vdf.VDF  " trims the leading spaces, then the trailing spaces,
                // then ".VDF" and ".vdf" in turn, leaving "notes".
                var end = nameInput.length
                var begin = 0
                while (begin < end && CommonHelpers.isWhitespace(nameInput[begin])) {
                    begin++
                }
                while (true) {
                    if (end > begin && CommonHelpers.isWhitespace(nameInput[end - 1])) {
                        end--
                        continue
                    }
                    // Names shorter than 4 characters after trimming cannot hold the suffix, so
                    // the loop stops before regionMatches would look outside the trimmed text.
                    if (end - begin < 4 || !nameInput.regionMatches(end - 4, ".vdf", 0, 4, ignoreCase = true)) {
                        break
                    }
                    end -= 4
                }
                val baseName = nameInput.substring(begin, end)
                val nameValid = DocumentFileUtils.isValidName(baseName)
                // Confirm needs a valid base name, a non-empty password, and a confirmation equal
                // to the password.
                val canConfirm = nameValid &&
                    (passwordState.value as String).length > 0 &&
                    CommonCalls.areEqual(passwordState.value as String, confirmState.value as String)
                // The dismiss action is rebuilt when busy flips or the UI state instance changes.
                val dismissChanged = composer.changedBoolean(busy) or composer.changedInstance(uiState)
                var dismissAction = composer.rememberedValue()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = CopyDismissAction(busy, uiState, 0.toByte())
                    composer.updateRememberedValue(dismissAction)
                }
                DialogComponents.alertDialog(
                    dismissAction as Function0<*>,
                    CoreUtils.composableLambda(
                        -1167963582,
                        ConfirmButtonContent(busy, uiState, source, activity, canConfirm, settings, baseName, passwordState, confirmState),
                        composer,
                    ),
                    null,
                    CoreUtils.composableLambda(1153838336, DismissButtonContent(busy, source, activity, uiState, 0.toByte()), composer),
                    SharedSymbols.dialogHeader,
                    CoreUtils.composableLambda(
                        -1805909731,
                        CopyDialogText(uiState, operation, source, activity, settings, nameValid, nameState, passwordState, confirmState),
                        composer,
                    ),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772592, 16276,
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = ActivityDialogRestart(activity, changed, 0.toByte())
        }

        /** The add panel's progress bar (AddPanelContent, attachment import). */
        @JvmStatic
        fun renderProgress(progress: AddProgress?, composer: Composer, changed: Int) {
            ProgressViews.progressBar(progress, composer, changed)
        }

        /** The add panel's folder result. */
        @JvmStatic
        fun renderAddFolderStatus(result: ExportResult, composer: Composer, changed: Int) {
            addFolderSummary(result, composer as UiComposer, changed)
        }

        @JvmStatic
        fun addFolderSummary(result: ExportResult, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-958269872)
            val dirty = changed or (if (composer.changedValue(result)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                // Only the first entry in the session's list is used; an empty list leaves the
                // name null.
                val latest = (SessionManager.entries.value as List<*>).firstOrNull() as AddedFile?
                val latestName: String? = latest?.name
                val status = result.status
                val saved = ConflictCode.Saved
                // The "saved" line appears only for the Saved status when a name is known. The
                // other branch opens an empty group so the group structure stays the same.
                if (status === saved && latestName != null) {
                    composer.startReplaceGroup(-1774339739)
                    TextComponents.text(
                        UiHelpers.formattedStringResource(R.string.add_folder_saved, arrayOf<Any?>(latestName), composer),
                        null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                    )
                } else {
                    composer.startReplaceGroup(830093874)
                }
                composer.endGroup(false)
                // The count line is always shown, filled with addedCount and totalCount.
                TextComponents.text(
                    UiHelpers.formattedStringResource(
                        R.string.add_folder_count,
                        arrayOf<Any?>(result.addedCount, result.totalCount),
                        composer,
                    ),
                    null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142,
                )
                var messageRes: Int? = result.messageRes
                // An explicit messageRes on the result takes priority. Otherwise the message
                // follows the status ordinal, and ordinal 0 has none.
                if (messageRes == null) {
                    when (status.ordinal) {
                        0 -> messageRes = null
                        1 -> messageRes = R.string.add_folder_invalid
                        2 -> messageRes = R.string.add_files_source_stalled
                        3 -> messageRes = R.string.add_folder_conflict
                        4 -> messageRes = R.string.add_folder_interrupted
                        5 -> messageRes = R.string.add_folder_uncertain
                        6 -> messageRes = R.string.add_folder_destination
                        else -> {
                            Failures.noWhenBranchMatched()
                            return
                        }
                    }
                }
                val uncertain = ConflictCode.Uncertain
                if (messageRes != null) {
                    composer.startReplaceGroup(830712293)
                    val previousName: String? = latest?.possibleFinalName
                    val message: String
                    // For the Uncertain status, when both the current and the possible final name
                    // are known, a message naming both replaces the plain one.
                    if (status === uncertain && latestName != null && previousName != null) {
                        composer.startReplaceGroup(-1774313324)
                        message = UiHelpers.formattedStringResource(
                            R.string.add_folder_uncertain_names,
                            arrayOf<Any?>(previousName, latestName),
                            composer,
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-1774310745)
                        message = UiHelpers.stringResource(messageRes, composer)
                        composer.endGroup(false)
                    }
                    TextComponents.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(830970802)
                    composer.endGroup(false)
                }
                // The incomplete note is shown only for statuses other than Saved and Uncertain.
                // It names the latest file if one is known and otherwise asks to check the
                // destination.
                if (status !== saved && status !== uncertain && result.incomplete) {
                    composer.startReplaceGroup(831085843)
                    val message: String
                    if (latestName != null) {
                        composer.startReplaceGroup(-1774305148)
                        message = UiHelpers.formattedStringResource(R.string.add_folder_incomplete, arrayOf<Any?>(latestName), composer)
                        composer.endGroup(false)
                    } else {
                        message = ComposeGroupHelpers.groupedString(
                            composer, -1774303035, R.string.add_folder_check_destination, composer, false,
                        )
                    }
                    TextComponents.text(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(831238642)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block = DialogPartContent(result, changed, 1.toByte())
        }

        @JvmStatic
        fun launchedEffect(block: Function2<Any?, Any?, Any?>, composer: UiComposer, key: Any?) {
            // The holder captures the composer's effect context and block. A new holder replaces
            // it only when key changes, so a new block alone does not restart anything.
            val context = composer.effectContext
            val keyChanged = composer.changedValue(key)
            var remembered = composer.rememberedValue()
            if (keyChanged || remembered === Remembered.EMPTY) {
                remembered = LaunchEffectHolder(context, block)
                composer.updateRememberedValue(remembered)
            }
            remembered as LaunchEffectHolder
        }

        @JvmStatic
        fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: Function2<Any?, Any?, Any?>, composer: UiComposer) {
            val context = composer.effectContext
            // Both keys are always compared; either one changing replaces the holder.
            val keysChanged = composer.changedValue(key1) or composer.changedValue(key2)
            var remembered = composer.rememberedValue()
            if (keysChanged || remembered === Remembered.EMPTY) {
                remembered = LaunchEffectHolder(context, block)
                composer.updateRememberedValue(remembered)
            }
            remembered as LaunchEffectHolder
        }

        /** LaunchedEffect(key, block) under the name the toolkit's Java callers use. */
        @JvmStatic
        fun rememberRetainedCallback(block: Function2<Any?, Any?, Any?>, composer: Composer, key: Any?) {
            launchedEffect(block, composer as UiComposer, key)
        }

        /** DisposableEffect(key, effect) under the name ComposeSupport uses. */
        @JvmStatic
        fun rememberUpdatedLambda(key: Any?, effect: Function1<Any?, Any?>, composer: Composer) {
            disposableEffect(key, effect, composer as UiComposer)
        }

        /** SideEffect(effect) under the name ComposeSupport uses. */
        @JvmStatic
        fun setComposeContent(effect: Function0<*>, composer: Composer) {
            recordSideEffect(effect, composer as UiComposer)
        }

        @JvmStatic
        fun wrapNullable(value: Any?): StaticValueHolder = StaticValueHolder(value ?: SharedSymbols.NULL_MARKER)

        @JvmStatic
        fun recordSideEffect(effect: Function0<*>, composer: UiComposer) {
            // The side-effect operation is pushed first, and its object argument at index 0 is
            // then set on that newly pushed entry. Swapping the two calls would attach the effect
            // to whatever operation was on top before.
            val operations = composer.changeList.recorder.operations
            operations.pushOperation(OperationKinds.SIDE_EFFECT)
            OperationArgs.setObjectArg(operations, 0, effect)
        }

        @JvmStatic
        fun triStateCheckbox(
            state: ToggleState,
            onClick: Function0<*>?,
            checkmarkStroke: StrokeSpec,
            outlineStroke: StrokeSpec,
            modifier: UiModifier,
            enabled: Boolean,
            colors: CheckboxColorSet,
            composer: UiComposer,
            changed: Int,
        ) {
            composer.startRestartGroup(-406243761)
            // Slots from bit 1 upward: state, onClick, checkmark stroke, outline stroke, modifier,
            // enabled, colors, plus one slot for a null value that is always compared.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInt(state.ordinal)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(checkmarkStroke)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(outlineStroke)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedValue(modifier)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(enabled)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(colors)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedValue(null)) 8388608 else 4194304)
            }
            // Skipping requires all eight slots unchanged. 2 | 16 | 128 | 1024 | 8192 | 65536 |
            // 524288 | 4194304 = 4793490.
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                var touchTarget: UiModifier = EmptyModifier.INSTANCE
                // A toggle modifier with a ripple of half the state layer size is attached only
                // when onClick is non-null; otherwise the box gets no click handling.
                val toggleModifier = if (onClick != null) {
                    DialogComponents.triStateToggle(
                        state,
                        RippleFactory.create(false, CheckboxSizes.STATE_LAYER_SIZE / 2.0f, 4),
                        enabled,
                        RoleRef(1),
                        onClick,
                    )
                } else {
                    touchTarget
                }
                // The touch-target modifier is added only for clickable boxes, so a display-only
                // box keeps its plain size.
                if (onClick != null) {
                    touchTarget = TouchTargetModifier.INSTANCE
                }
                // The chain order is caller modifier, then touch target, then toggle, then 2 of
                // padding around the whole.
                val padded = CommonHelpers.padding(modifier.then(touchTarget).then(toggleModifier), 2.0f)
                // The dirty bits are reordered into checkboxImpl's slot order. Enabled moves from
                // bits 16 to 18 down to 1 to 3, and state from 1 to 3 up to 4 to 6. Colors move
                // from 19 to 21 down to 10 to 12, checkmark from 7 to 9 up to 13 to 15, and
                // outline from 10 to 12 up to 16 to 18. The modifier slot stays zero because the
                // padded modifier is a new value that checkboxImpl compares itself.
                val shifted = dirty shl 6
                checkboxImpl(
                    enabled, state, padded, colors, checkmarkStroke, outlineStroke, composer,
                    ((dirty shr 15) and 0xe) or ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x1c00) or
                        (0xe000 and shifted) or (shifted and 0x70000),
                )
            } else {
                composer.skipToGroupEnd()
            }
            composer.endRestartGroup()?.block =
                TriStateCheckboxRestart(state, onClick, checkmarkStroke, outlineStroke, modifier, enabled, colors, changed)
        }

        @JvmStatic
        fun getBitmapOrThrow(image: AndroidBitmapImage?): Bitmap {
            // Null and every image type other than AndroidBitmapImage throw, so callers get either
            // a Bitmap or an exception.
            if (image !is AndroidBitmapImage) {
                throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
            }
            return image.bitmap
        }

        @JvmStatic
        fun withBackground(modifier: UiModifier, color: Long, shape: ShapeRef): UiModifier =
            modifier.then(BackgroundModifierElement(color, shape))

        @JvmStatic
        fun compareRangeOrder(range1: Long, range2: Long): Int {
            // Ranges with different first flags are ordered by that flag alone, and the one
            // carrying it comes first.
            val range1Rtl = hasFirstFlag(range1)
            if (range1Rtl != hasFirstFlag(range2)) {
                return if (range1Rtl) -1 else 1
            }
            // With matching first flags the high floats decide. Example: 3.0 against 5.0 gives
            // sign(-2) = -1. The second flag only decides when both floats are non-negative and
            // that flag differs, and then the range with it comes first.
            val startCompare = sign(getHighFloat(range1) - getHighFloat(range2)).toInt()
            return if (min(getHighFloat(range1), getHighFloat(range2)) < 0f ||
                hasSecondFlag(range1) == hasSecondFlag(range2)
            ) {
                startCompare
            } else if (hasSecondFlag(range1)) {
                -1
            } else {
                1
            }
        }

        @JvmStatic
        fun containsPoint(rect: Rect2, x: Float, y: Float): Boolean =
            (x >= rect.left) && (x <= rect.right) && (y >= rect.top) && (y <= rect.bottom)

        @JvmStatic
        fun copyWithValue(state: AnimatedState, value: Float): AnimatedState {
            val velocity = (state.velocityVector as AnimatedValue).value
            val lastFrameTime = state.lastFrameTime
            val finishedTime = state.finishedTime
            val running = state.running
            return AnimatedState(state.converter, value, AnimatedValue(velocity), lastFrameTime, finishedTime, running)
        }

        @JvmStatic
        fun compositionScope(composer: UiComposer): ScopeRef {
            // Each call builds a new scope around the composer's effect context and does not
            // remember it.
            val context = composer.effectContext
            return CompositionScopeImpl(context)
        }

        @JvmStatic
        fun areEqual(a: Long, b: Long): Boolean = a == b
    }

    /**
     * Plain field write with no locking; any ordering with the compare-and-set methods below is up
     * to the callers.
     */
    open fun setNextNode(waiter: ThreadNode, next: ThreadNode?) {
        waiter.next = next
    }

    open fun setOwnerThread(waiter: ThreadNode, thread: Thread?) {
        waiter.thread = thread
    }

    // Replaces the expected listener list with the tombstone.
    open fun compareAndSetStatus(future: AtomicState, expected: Status?): Boolean {
        // The tombstone is written only if the current listeners are exactly the expected object.
        // Checking and writing under the future's lock makes the two steps atomic with respect to
        // the other compare-and-set methods here.
        val tombstone = Status.TOMBSTONE
        synchronized(future) {
            // The comparison is by identity, so an equal but distinct object does not match and
            // nothing changes.
            if (future.listeners !== expected) {
                return false
            }
            future.listeners = tombstone
        }
        return true
    }

    /**
     * Swaps value only when the current value is the same object as expected; the check and the
     * write happen under the same lock. On a mismatch it returns false and leaves value untouched.
     */
    open fun compareAndSetValue(future: AtomicState, expected: Any?, update: Any?): Boolean {
        synchronized(future) {
            if (future.value !== expected) {
                return false
            }
            future.value = update
        }
        return true
    }

    /**
     * Same identity compare-and-set for the waiter list head. Because it locks on the same future
     * object, it cannot interleave with the value or listener updates.
     */
    open fun compareAndSetNode(future: AtomicState, expected: ThreadNode?, update: ThreadNode?): Boolean {
        synchronized(future) {
            if (future.waiters !== expected) {
                return false
            }
            future.waiters = update
        }
        return true
    }
}
