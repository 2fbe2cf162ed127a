/*
 * Converts one value according to a kind fixed at construction: kinds 0 and 17 onward move between
 * animation vectors and Offset, DpOffset, Size, IntOffset, Dp, Float and Integer values, kinds 8
 * to 13 turn a prepared text-field selection into a delete command around the cursor, and the rest
 * return an iterator, a free-space figure, a dark-mode Boolean, a scroller position, or Unit after
 * setting a semantics flag or doing nothing. Every branch casts its input first, so the wrong type
 * throws ClassCastException. Packed 64-bit values keep the first component in the high 32 bits and
 * the second in the low 32.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.valsara.android.StorageProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.sequences.Sequence;

public final class ValueConverter implements Function1 {
   public final byte kind;

   public ValueConverter(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // Any kind outside 0 to 28, negative ones included, falls to the default branch, which
      // expects an AnimationVector2D.
      switch (this.kind) {
         case 0:
            AnimationVector2D offsetVector = (AnimationVector2D) value;
            float first = offsetVector.v1;
            float second = offsetVector.v2;
            // first float in the high 32 bits, second in the low 32 bits
            long packed = ((long) Float.floatToRawIntBits(first)) << 32 | ((long) Float.floatToRawIntBits(second)) & 4294967295L;
            return new Offset(packed);
         case 1:
            return ((Sequence) value).iterator();
         case 2:
            // Cases 2, 3, 6, 15 and 16 only check the input type through the cast and return Unit.
            ii1 unusedInput = (ii1) value;
            return Unit.INSTANCE;
         case 3:
            Placer unusedArgument = (Placer) value;
            return Unit.INSTANCE;
         case 4:
            WorkerClient client = (WorkerClient) value;
            String[] PROJECTION_ROOT = StorageProvider.ROOT_PROJECTION;
            Request request = new Request(7);
            // Sends Request(7) through the client with 180L and a Callback of kind 12, casts the
            // reply to VolumeSpace and returns its free value as a boxed long; a null reply would
            // throw here.
            VolumeSpace response = (VolumeSpace) client.request(request, 180L, new Callback((byte) 12));
            long result = ((Number)response.free).longValue();
            return result;
         case 5:
            SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
            SemanticsPropertyKey key = SemanticsProperties.m;
            KProperty property = SemanticsPropertiesKt.a[5];
            receiver.set(key, Boolean.TRUE);
            return Unit.INSTANCE;
         case 6:
            wb unusedValue = (wb) value;
            return Unit.INSTANCE;
         case 7:
            Resources resources = (Resources) value;
            // night mode flag in the UI mode bits
            return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
         case 8:
            TextFieldPreparedSelection textState = (TextFieldPreparedSelection) value;
            String text = textState.annotatedString.text;
            // Both start at -1, so a cursor at 0 or below skips the search and the case returns
            // null.
            int offset = -1;
            long selection = textState.selection;
            int rangeConstant = TextRange.Zero;
            int fallback = -1;
            // The cursor is the low 32 bits of the selection.
            int cursor = ((int) (selection & 4294967295L));
            if(cursor > 0) {
               GraphemeBreakIterator breaker = GraphemeBreakIterator.instance();
               // Without a grapheme iterator the step back is one code point: in "ab" with cursor
               // 2 the offset becomes 1, and a surrogate pair just before the cursor moves it back
               // two chars.
               if(breaker == null) {
                  if(cursor > 0) {
                     fallback = Character.offsetByCodePoints(text, cursor, -1);
                  }
                  offset = fallback;
               }
               else {
                  // The search starts from cursor - 1; a negative answer falls back to stepping
                  // back one code point.
                  offset = breaker.preceding(text, cursor - 1);
                  if(offset < 0) {
                     if(cursor > 0) {
                        offset = Character.offsetByCodePoints(text, cursor, -1);
                     }
                     else {
                        offset = -1;
                     }
                  }
               }
            }

            if(offset == -1) {
               return null;
            }
            // Distance back from the cursor. Cursor 5 and offset 3 give DeleteSurroundingTextCommand(2, 0).
            return new DeleteSurroundingTextCommand(((int) (textState.selection & 4294967295L)) - offset, 0);
         case 9:
            TextFieldPreparedSelection so = (TextFieldPreparedSelection) value;
            String str = so.annotatedString.text;
            long packedSelection = so.selection;
            int unusedRange = TextRange.Zero;
            // The search starts at the cursor itself, taken from the low 32 bits of the selection.
            int nextOffset = GraphemeBreakIterator.following(str, ((int)(packedSelection & 0xffffffffL)));
            // -1 from GraphemeBreakIterator.following means no next position, and null is returned.
            if(nextOffset == -1) {
               return null;
            }
            // Distance forward from the cursor. Cursor 2 and next offset 6 give DeleteSurroundingTextCommand(0, 4).
            return new DeleteSurroundingTextCommand(0, nextOffset - ((int)(so.selection & 0xffffffffL)));
         case 10:
            // Cases 10 to 13 pair the cursor with a Number from the selection: 10 and 12 give
            // (cursor - number, 0), so cursor 7 and 4 give (3, 0); 11 and 13 give (0, number -
            // cursor), so cursor 2 and 9 give (0, 7); a null Number returns null.
            Number num = ((TextFieldPreparedSelection) value).e();
            if(num == null){
               return null;
            }
            return new DeleteSurroundingTextCommand(((int)(((TextFieldPreparedSelection) value).selection & 0xffffffffL)) - (((int)(num.intValue()))) , 0);
         case 11:
            Number num2 = ((TextFieldPreparedSelection) value).d();
            if(num2 == null){
               return null;
            }
            return new DeleteSurroundingTextCommand(0, ((int)(num2.intValue())) - ((int)(((TextFieldPreparedSelection) value).selection & 0xffffffffL)));
         case 12:
            Number num3 = ((TextFieldPreparedSelection) value).c();
            if(num3 == null){
               return null;
            }
            return new DeleteSurroundingTextCommand(((int)(((TextFieldPreparedSelection) value).selection & 0xffffffffL)) - (((int)(num3.intValue()))) , 0);
         case 13:
            Number num4 = ((TextFieldPreparedSelection) value).b();
            if(num4 == null){
               return null;
            }
            return new DeleteSurroundingTextCommand(0, ((int)(num4.intValue())) - ((int)(((TextFieldPreparedSelection) value).selection & 0xffffffffL)));
         case 14:
            List vals = (List) value;
            // Needs at least two elements: index 0 a Float position, index 1 a Boolean where true
            // picks Vertical and false Horizontal.
            return new TextFieldScrollerPosition((((Boolean)vals.get(1)).booleanValue()) ? Orientation.Vertical : Orientation.Horizontal, (((Float)vals.get(0)).floatValue()));
         case 15:
            LifecycleHolder owner = (LifecycleHolder) value;
            return Unit.INSTANCE;
         case 16:
            Integer integer = (Integer) value;
            return Unit.INSTANCE;
         case 17:
            return new AnimationVector1D(((Float) value).floatValue());
         case 18:
            return new AnimationVector1D(((Integer) value).intValue());
         case 19:
            AnimationVector1D vector = (AnimationVector1D) value;
            // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
            return (int) vector.value;
         case 20:
            float f = ((Dp) value).value;
            return new AnimationVector1D(f);
         case 21:
            float f2 = ((AnimationVector1D) value).value;
            return new Dp(f2);
         case 22:
            DpOffset dpOffset = (DpOffset) value;
            // Splits the packed long back into two floats, the inverse of case 23: the high word
            // becomes v1, the low word v2.
            return new AnimationVector2D(Float.intBitsToFloat((int) (dpOffset.packedValue >> 32)), Float.intBitsToFloat((int)  (dpOffset.packedValue)));
         case 23:
            AnimationVector2D vector2D = (AnimationVector2D) value;
            return new DpOffset(((long) Float.floatToRawIntBits(vector2D.v1)) << 32 | ((long) Float.floatToRawIntBits(vector2D.v2)) & 4294967295L);
         case 24:
            Size ah = (Size) value;
            return new AnimationVector2D(Float.intBitsToFloat((int) (ah.packedValue >> 32)), Float.intBitsToFloat((int)  (ah.packedValue)));
         case 25:
            AnimationVector2D ac2 = (AnimationVector2D) value;
            return new Size(((long) Float.floatToRawIntBits(ac2.v1)) << 32 | ((long) Float.floatToRawIntBits(ac2.v2)) & 4294967295L);
         case 26:
            Offset lv = (Offset) value;
            return new AnimationVector2D(Float.intBitsToFloat((int)  (lv.packedValue >> 32)),  Float.intBitsToFloat((int) (lv.packedValue & 4294967295L)));
         case 27:
            AnimationVector2D ac3 = (AnimationVector2D) value;
            return new Offset(((long)Float.floatToRawIntBits(ac3.v1)) << 32 | ((long) Float.floatToRawIntBits(ac3.v2)) & 4294967295L);
         case 28:
            // Each 32-bit half is read as a signed int before widening to float, so a low word of
            // all ones gives -1.0, not 4294967295.0.
            return new AnimationVector2D((float) (int) (((IntOffset) value).packedValue >> 32), (float) (int) ((((IntOffset) value).packedValue) & 4294967295L));
         default:
            AnimationVector2D ac4 = (AnimationVector2D) value;
            // Math.round rounds halves upward: 1.5 gives 2 and -1.5 gives -1.
            int roundedFirst = Math.round((float) ac4.v1);
            int roundedSecond = Math.round((float) ac4.v2);
            // The mask keeps a negative second value from filling the high word: without it, -1
            // would overwrite the first value with all ones.
            return new IntOffset(((long) roundedFirst << 32) | (long)roundedSecond & 4294967295L);
      }
   }
}
