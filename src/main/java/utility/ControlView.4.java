/*
 * Converts a small integer into a pixel size by picking the dimension resource whose name carries
 * the same number and scaling it for the current display. The single static method getHeightDimen
 * compares its int argument with each value from 1 to 600 in turn. On a match it reads that
 * resource through the given Context, passes the float through TypedValue.applyDimension as a DIP
 * value, and truncates the product to int. No state is kept between calls, so each result reflects
 * the resources and display metrics the Context has at the moment of the call.
 */
package utility;

import android.content.Context;
import android.util.TypedValue;
import com.brarozo.brarozo.R;

/**
 * Holds no fields and only a static method, so callers use ControlView.getHeightDimen directly;
 * the implicit public constructor creates an object with nothing in it.
 */
public class ControlView {

    // Maps 1..600 to the matching _Nsdp dimension; any other value is returned unchanged.
    public static int getHeightDimen(Context context, int height) {
        // The chain is tested from the top with one equality comparison per branch, so an argument
        // of N costs N comparisons before its assignment runs, and any unmatched value costs all
        // 600. Each number appears in exactly one condition, so the branch order decides only how
        // long the search takes, not which resource is used. Because the first true condition
        // wins, a second condition with the same number placed lower would never be reached.
        if (height == 1) {
            // Three steps produce the result. First, getDimension returns the resource's size as a
            // float, converted to pixels for the current configuration. Next, applyDimension with
            // COMPLEX_UNIT_DIP multiplies that float by displayMetrics.density. Last, the int cast
            // drops the fraction toward zero. For example, if the resource resolved to 1.5f on a
            // display with density 2.0, the product is 3.0f and the method returns 3.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._1sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 2) {
            // The argument is overwritten here, so after any match the variable no longer holds
            // the requested number; the return statement sees only the converted pixel count. With
            // a resource of 2.0f and density 1.5, applyDimension yields 3.0f, and an argument of 2
            // comes back as 3.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._2sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 3) {
            // Both getResources calls go to the same Context, so the dimension and the metrics
            // used to scale it come from one source. If the Context is null, this call throws
            // NullPointerException. That can happen only for arguments 1 to 600, because other
            // values never reach a branch that touches the Context.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._3sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 4) {
            // Fraction loss example: a resource of 4.2f at density 1.5 gives 6.3f, and the cast
            // returns 6, so the 0.3 pixel is dropped rather than rounded. Between two densities,
            // truncation alone can make results differ by up to one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._4sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 5) {
            // Reached after five comparisons. The result is tied to the display metrics and
            // resources at call time. The same argument can therefore give a different pixel count
            // on a device with another density, or after a configuration change selects other
            // resources; a stored result keeps the old size.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._5sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 6) {
            // At density 0.75 a resource of 6.0f becomes 4.5f and the cast returns 4; at density
            // 1.0 the same resource returns 6. The multiplier comes from getDisplayMetrics on this
            // Context, not from the argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._6sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 7) {
            // Reaching this assignment takes seven comparisons: six misses for 1 through 6 and the
            // hit on 7. Each branch above adds one comparison to every larger argument and to
            // every unmatched one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._7sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 8) {
            // The R.dimen field is an int ID fixed at build time. If the _8sdp entry were absent
            // from the resources, the reference would not compile, so a missing entry shows up as
            // a build error rather than at run time.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._8sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 9) {
            // The suffix in the R.dimen name and the number in the condition must agree, and the
            // compiler cannot see a mismatch. Pairing 9 with another entry would silently return
            // that entry's size. Every branch shown keeps the two numbers equal.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._9sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 10) {
            // A result of 0 is possible on a match: a resource of 0.4f at density 1.0 gives 0.4f,
            // which truncates to 0. That looks the same as the unchanged return for an argument of
            // 0, so the caller cannot tell the two cases apart from the int alone.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._10sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 11) {
            // Likewise, a matched argument may return its own number: a resource of 5.5f at
            // density 2.0 gives 11.0f, so 11 comes back as 11. Comparing input and output does not
            // reveal whether a branch ran.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._11sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 12) {
            // Density 2.625 example: a resource of 8.0f gives 21.0f and the method returns 21. A
            // resource of 8.1f gives 21.2625f, and the method still returns 21 after truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._12sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 13) {
            // Two getResources calls are made per match, one for the dimension and one for the
            // metrics. Nothing else in the method touches the Context, so an unmatched argument
            // does no resource work at all.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._13sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 14) {
            // The cast applies to the product, not to the resource value, so fractions from
            // getDimension are multiplied by the density before any truncation. With 3.5f at
            // density 3.0 the product is 10.5f and 10 is returned, whereas truncating the resource
            // first would give 9.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._14sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 15) {
            // The method returns through the single statement at the end, so a matched branch does
            // not exit early. Control passes the remaining else-if conditions without testing
            // them, because an else-if chain stops evaluating after its first true condition.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._15sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 16) {
            // Density 4.0 example: a resource of 12.25f gives 49.0f, returned as 49. No rounding
            // mode is involved; the int conversion always truncates toward zero.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._16sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 17) {
            // No validation precedes the chain, and the parameter is an int. A caller holding a
            // float must convert it before the call, and that conversion decides which branch, if
            // any, is chosen; 17.9 cast to int arrives here as 17.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._17sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 18) {
            // Density 1.5 example: a resource of 18.7f gives 28.05f and the method returns 28. The
            // input number only selects which resource is read; the arithmetic uses the resource
            // value, not 18 itself.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._18sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 19) {
            // Nineteen equality tests run before this line. An argument near 600 costs about
            // thirty times as many tests as this one, though each test is a single int comparison.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._19sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 20) {
            // The method is static and reads only its arguments and the Context. Two calls with
            // the same Context and number under the same configuration therefore produce the same
            // int, and no value from one call carries into the next.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._20sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 21) {
            // Density 2.0 example: a resource of 10.75f gives 21.5f and 21 is returned, so the
            // half pixel is lost rather than rounded up to 22.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._21sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 22) {
            // Any exception from getDimension or applyDimension is not caught here and propagates
            // to the caller. Once a branch has been entered, there is no fallback that would
            // return the unconverted number.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._22sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 23) {
            // Density 3.5 example: a resource of 6.6f gives 23.1f, returned as 23. The branch
            // scales by the display metrics of the Context passed in, so a Context with different
            // metrics yields its own scaling.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._23sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 24) {
            // Density 0.75 example: a resource of 30.0f gives 22.5f and 22 is returned, which is
            // smaller than the resource value itself. The product shrinks whenever the density is
            // below 1.0.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._24sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 25) {
            // The assignment writes to the parameter, which is a local copy of the caller's int.
            // The caller's own variable keeps its value, and only the return value carries the
            // pixel count out.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._25sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 26) {
            // Density 1.0 example: the product equals the getDimension result, so a resource of
            // 26.9f returns 26. At this density only truncation separates the result from the
            // resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._26sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 27) {
            // The branch for 27 is found after 26 misses and one hit. The chain runs strictly
            // upward from 1, so arguments whose branch sits higher are found with fewer
            // comparisons.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._27sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 28) {
            // Density 2.75 example: a resource of 10.0f gives 27.5f and 27 is returned. Raising
            // the resource to 10.2f gives 28.05f and 28, so small resource changes can move the
            // result by one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._28sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 29) {
            // The Context must be non-null only when the argument falls in 1 to 600. For such
            // values a null Context fails on the first getResources call here, before
            // applyDimension is reached.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._29sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 30) {
            // Density 3.0 example: a resource of 10.0f gives 30.0f, returned as 30. When resource
            // times density is a whole number, the cast loses nothing.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._30sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 31) {
            // Density 1.25 example: a resource of 24.9f gives 31.125f and 31 is returned. The same
            // 24.9f at density 1.0 would return 24, so the density alone moves the result by seven
            // pixels here.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._31sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 32) {
            // Density 2.0 example: a resource of 16.0f gives 32.0f and 32 is returned. Whenever
            // the product lands on a whole number, the cast leaves its value unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._32sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 33) {
            // Thirty-three comparisons precede this assignment. The test is plain int equality, so
            // a 33 computed by the caller lands here exactly as a literal 33 would.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._33sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 34) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._34sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 35) {
            // The float product can hold a fraction that the int result cannot. With density 2.0
            // and a resource of 17.95f the product is 35.9f and the return is 35, one pixel short
            // of what rounding would give.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._35sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 36) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._36sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 37) {
            // If getDimension returned a negative float, the product would be negative and the
            // cast would truncate toward zero: -18.6f at density 2.0 gives -37.2f and returns -37.
            // The method does not check the sign of the result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._37sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 38) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._38sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 39) {
            // Density 1.5 example: a resource of 26.0f gives 39.0f and 39 is returned. The metrics
            // come from the same Context as the dimension, so both inputs belong to that Context.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._39sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 40) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._40sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 41) {
            // After the match, the argument's only role has been to select this line. Two
            // arguments whose resources have equal size return equal results, and nothing in the
            // method prevents that.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._41sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 42) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._42sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 43) {
            // Density 2.625 example: a resource of 16.4f gives about 43.05f and 43 is returned.
            // The multiplication is done in single-precision float, so a product that should sit
            // exactly on a whole number can land just below it and lose a pixel on the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._43sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 44) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._44sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 45) {
            // After this line the remaining conditions, from 46 to 600, are skipped and control
            // goes straight to the return. The cost of a call is therefore set by the matched
            // branch's position, 45 tests here.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._45sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 46) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._46sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 47) {
            // With a null Context and an argument of 47, the call fails here with
            // NullPointerException. The same null Context with 0 or 601 returns normally, since
            // those paths never touch it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._47sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 48) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._48sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 49) {
            // Density 3.5 example: a resource of 14.0f gives 49.0f, returned as 49. With 14.1f the
            // product is 49.35f and 49 is still returned, so truncation hides changes smaller than
            // one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._49sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 50) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._50sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 51) {
            // The return type is int, so sizes are whole pixels. A caller that needs sub-pixel
            // precision gets only the truncated value and cannot recover the dropped fraction.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._51sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 52) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._52sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 53) {
            // Fifty-three comparisons reach this point. The method's comparison count grows
            // linearly with the argument: one test for 1, and six hundred for 600 and for every
            // unmatched value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._53sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 54) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._54sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 55) {
            // Density 2.0 example: a resource of 27.5f gives 55.0f and 55 is returned. A resource
            // of 27.49f gives 54.98f and 54, so a hundredth of a pixel in the resource can change
            // the result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._55sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 56) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._56sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 57) {
            // The R.dimen reference here is fixed when the code is compiled, but the value it
            // names is read at run time through the Context. The same build can therefore return
            // different sizes where a different resource set is selected.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._57sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 58) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._58sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 59) {
            // Density 1.0 example: a resource of 59.99f gives 59.99f, returned as 59. At this
            // density the result is always the whole-number part of a positive resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._59sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 60) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._60sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 61) {
            // As in every branch, the only variable changed is the local parameter. The calls made
            // here only read from the Context, its Resources and its DisplayMetrics, so calls do
            // not affect one another.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._61sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 62) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._62sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 63) {
            // Density 0.75 example: a resource of 84.0f gives 63.0f and 63 is returned. Below
            // density 1.0 the result is smaller than the resource value, so the returned int can
            // also be less than the argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._63sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 64) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._64sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 65) {
            // An exception thrown while reading the resource here leaves the method without a
            // return value. The caller receives the exception, not the argument 65 and not a
            // partial result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._65sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 66) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._66sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 67) {
            // Density 3.0 example: a resource of 22.4f gives 67.2f and 67 is returned. The product
            // scales linearly with density: going from 1.5 to 3.0 doubles the float before
            // truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._67sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 68) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._68sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 69) {
            // Sixty-nine comparisons precede this line. The chain has no range check in front of
            // it, so even an argument above 600 runs through all the tests before falling to the
            // return.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._69sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 70) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._70sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 71) {
            // Density 4.0 example: a resource of 17.8f gives 71.2f and 71 is returned. At this
            // density each extra quarter pixel in the resource adds one pixel to the product.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._71sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 72) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._72sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 73) {
            // The pairing rule holds here as well: condition 73 goes with _73sdp. Supporting a
            // number above 600 needs both a matching dimension resource and a new branch before
            // the closing brace; without the branch, that number passes through unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._73sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 74) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._74sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 75) {
            // Density 1.5 example: a resource of 50.33f gives 75.495f and 75 is returned. Because
            // the cast truncates, every product from 75.0f up to just below 76.0f yields 75.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._75sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 76) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._76sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 77) {
            // Float keeps about seven significant digits, so for products in the hundreds the
            // multiplication error is far smaller than a pixel. The cast, not float precision,
            // accounts for almost all of the difference between the product and the result.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._77sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 78) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._78sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 79) {
            // Density 2.0 example: a resource of 39.5f gives 79.0f, returned as 79. A Context
            // whose resources come from a different configuration may supply a different value for
            // the same ID, and the branch uses whatever value it supplies.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._79sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 80) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._80sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 81) {
            // Eighty-one comparisons lead here: eighty misses and one hit. The chain compares
            // against constants only, so the order of tests never depends on the Context or on
            // earlier calls.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._81sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 82) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._82sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 83) {
            // Density 2.625 example: a resource of 32.0f gives 84.0f and 84 is returned, one more
            // than the argument. The return has no fixed relation to the number passed in.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._83sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 84) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._84sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 85) {
            // With a null Context this line throws before any scaling. With a valid one it
            // performs two resource lookups and one multiplication, and the method then returns
            // the truncated product.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._85sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 86) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._86sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 87) {
            // Density 1.25 example: a resource of 70.0f gives 87.5f and 87 is returned. The half
            // pixel introduced by the density factor is dropped by the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._87sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 88) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._88sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 89) {
            // If the float product exceeded Integer.MAX_VALUE, Java's narrowing rule would clamp
            // the result to 2147483647 rather than wrap around. A product below Integer.MIN_VALUE
            // would likewise clamp to -2147483648.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._89sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 90) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._90sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 91) {
            // Density 3.5 example: a resource of 26.0f gives 91.0f and 91 is returned. With 25.99f
            // the product is 90.965f and 90 is returned, so a hundredth-of-a-pixel change costs
            // one pixel.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._91sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 92) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._92sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 93) {
            // Ninety-three tests run before this assignment. The method holds no shared state and
            // uses no locks, so concurrent calls cannot interfere with each other through this
            // class.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._93sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 94) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._94sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 95) {
            // Density 0.75 example: a resource of 127.0f gives 95.25f and 95 is returned. At
            // densities below 1.0, a larger resource value is needed to reach the same pixel
            // count.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._95sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 96) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._96sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 97) {
            // Nothing is cached. Calling the method repeatedly with 97 repeats both getResources
            // calls, the getDimension read and the multiplication every time.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._97sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 98) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._98sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 99) {
            // Density 1.5 example: a resource of 66.0f gives 99.0f and 99 is returned. With 66.6f
            // the product is 99.9f and still 99, so up to almost a whole pixel can be dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._99sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 100) {
            // One hundred comparisons reach this branch, the first three-digit case. The
            // conditions continue one by one up to 600 with no gaps, so every integer from 1 to
            // 600 has exactly one branch.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._100sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 101) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._101sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 102) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._102sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 103) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._103sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 104) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._104sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 105) {
            // Density 2.0 example: a resource of 52.5f gives 105.0f and 105 is returned. Results
            // of this size fit easily in an int; the cast only removes the fraction.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._105sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 106) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._106sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 107) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._107sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 108) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._108sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 109) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._109sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 110) {
            // A hundred and ten comparisons precede this line. A call with 110 does about a
            // hundred times the comparison work of a call with 1, yet both then perform the same
            // two lookups and one multiplication.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._110sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 111) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._111sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 112) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._112sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 113) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._113sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 114) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._114sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 115) {
            // Density 3.0 example: a resource of 38.3f gives about 114.9f and 114 is returned, one
            // pixel below what rounding would produce. Every branch truncates the same way, so
            // this downward step is consistent across the chain.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._115sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 116) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._116sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 117) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._117sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 118) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._118sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 119) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._119sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 120) {
            // The Context is the only source for both inputs of the arithmetic. The argument 120
            // is used up by the condition and plays no part in the multiplication, which uses only
            // the _120sdp value and the Context's density.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._120sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 121) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._121sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 122) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._122sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 123) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._123sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 124) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._124sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 125) {
            // Density 1.25 example: a resource of 100.0f gives 125.0f and 125 is returned. A
            // resource of 100.7f gives 125.875f and still returns 125.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._125sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 126) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._126sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 127) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._127sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 128) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._128sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 129) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._129sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 130) {
            // An unchecked exception raised here, such as NullPointerException for a null Context,
            // skips the return statement entirely. The reassignment never completes, so no
            // half-converted value escapes.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._130sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 131) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._131sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 132) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._132sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 133) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._133sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 134) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._134sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 135) {
            // Density 4.0 example: a resource of 33.75f gives 135.0f and 135 is returned. At this
            // density the result is four times the resource value before the fraction is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._135sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 136) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._136sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 137) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._137sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 138) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._138sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 139) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._139sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 140) {
            // A hundred and forty tests reach this point. The linear chain has no shortcut, so a
            // value's position in the sequence sets the search cost.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._140sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 141) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._141sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 142) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._142sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 143) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._143sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 144) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._144sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 145) {
            // Density 2.75 example: a resource of 52.8f gives 145.2f and 145 is returned. The
            // product is computed in float and the cast happens after applyDimension returns, so
            // no intermediate int appears.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._145sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 146) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._146sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 147) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._147sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 148) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._148sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 149) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._149sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 150) {
            // Reassigning the parameter means one variable carries either the converted size or,
            // outside the chain, the original number. There is no separate result variable to
            // initialise.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._150sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 151) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._151sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 152) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._152sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 153) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._153sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 154) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._154sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 155) {
            // Density 0.75 example: a resource of 207.0f gives 155.25f and 155 is returned. On
            // such a display, a result near 155 needs a resource value about a third larger.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._155sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 156) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._156sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 157) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._157sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 158) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._158sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 159) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._159sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 160) {
            // The condition above tests 160 by value equality. There is no range or modulo logic,
            // so 160 and 161 go through entirely separate branches that read separate resources.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._160sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 161) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._161sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 162) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._162sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 163) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._163sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 164) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._164sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 165) {
            // Density 1.5 example: a resource of 110.0f gives 165.0f and 165 is returned. With
            // 109.9f the product is 164.85f and 164 is returned.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._165sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 166) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._166sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 167) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._167sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 168) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._168sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 169) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._169sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 170) {
            // Every one of the 600 branches repeats the same three library calls and differs only
            // in its comparison constant and its R.dimen ID. A change to the scaling step must
            // therefore be made identically in every branch, or results will differ by argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._170sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 171) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._171sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 172) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._172sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 173) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._173sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 174) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._174sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 175) {
            // Density 3.5 example: a resource of 50.0f gives 175.0f and 175 is returned. With
            // 49.9f the product is 174.65f and the result is 174, one pixel less.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._175sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 176) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._176sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 177) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._177sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 178) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._178sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 179) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._179sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 180) {
            // getDisplayMetrics() is read fresh on each match rather than passed in as a density
            // parameter. The scaling therefore always follows the Context supplied with this
            // particular call.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._180sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 181) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._181sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 182) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._182sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 183) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._183sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 184) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._184sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 185) {
            // Density 2.0 example: a resource of 92.6f gives 185.2f and 185 is returned. Doubling
            // also doubles the fractional part: 0.6 becomes 1.2, which adds one whole pixel before
            // the cast drops the remaining 0.2.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._185sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 186) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._186sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 187) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._187sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 188) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._188sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 189) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._189sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 190) {
            // A hundred and ninety tests reach this line. Unmatched input runs all 600 tests and
            // returns without touching the Context, so those calls do no resource work but the
            // most comparisons.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._190sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 191) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._191sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 192) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._192sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 193) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._193sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 194) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._194sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 195) {
            // Density 1.0 example: a resource of 195.4f gives 195.4f and 195 is returned.
            // Multiplying by 1.0 leaves the float unchanged, so only the cast alters the value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._195sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 196) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._196sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 197) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._197sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 198) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._198sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 199) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._199sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 200) {
            // Density 2.625 example: a resource of 76.2f gives 200.025f and 200 is returned.
            // Density factors with several decimals often leave small fractions, which the cast
            // then removes.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._200sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 201) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._201sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 202) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._202sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 203) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._203sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 204) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._204sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 205) {
            // Density 2.5 example: a resource of 82.1f gives 205.25f and 205 is returned. The
            // quarter pixel is dropped, just as it would be for any fraction below one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._205sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 206) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._206sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 207) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._207sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 208) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._208sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 209) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._209sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 210) {
            // Two hundred and ten tests reach this assignment. Later branches cost more
            // comparisons but the same resource work, so only the search time, not the result,
            // depends on where a number sits.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._210sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 211) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._211sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 212) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._212sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 213) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._213sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 214) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._214sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 215) {
            // Density 1.25 example: a resource of 172.5f gives 215.625f and 215 is returned. The
            // result would stay 215 for any resource from 172.0f up to just below 172.8f.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._215sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 216) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._216sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 217) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._217sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 218) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._218sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 219) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._219sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 220) {
            // Density 3.0 example: a resource of 73.3f gives about 219.9f and 219 is returned, one
            // below the argument. The returned number is set by the resource and the density and
            // is never clamped to the argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._220sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 221) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._221sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 222) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._222sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 223) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._223sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 224) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._224sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 225) {
            // Density 3.0 example: a resource of 75.05f gives about 225.15f and 225 is returned.
            // The resource's fraction is tripled before the cast, so 0.05 contributes 0.15, which
            // is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._225sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 226) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._226sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 227) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._227sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 228) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._228sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 229) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._229sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 230) {
            // A negative result can arise only if getDimension returns a negative float. The cast
            // then truncates toward zero, so -115.25f at density 2.0 gives -230.5f and returns
            // -230, not -231.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._230sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 231) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._231sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 232) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._232sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 233) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._233sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 234) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._234sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 235) {
            // Density 0.75 example: a resource of 313.5f gives 235.125f and 235 is returned. At
            // this density the returned int is always smaller than a positive resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._235sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 236) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._236sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 237) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._237sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 238) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._238sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 239) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._239sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 240) {
            // Density 1.5 example: a resource of 160.0f gives 240.0f and 240 is returned. The
            // arithmetic is a single multiplication, so float error stays well under one pixel for
            // products in this range.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._240sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 241) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._241sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 242) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._242sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 243) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._243sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 244) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._244sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 245) {
            // Density 3.5 example: a resource of 70.0f gives 245.0f and 245 is returned. A whole
            // product passes through the cast unchanged.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._245sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 246) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._246sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 247) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._247sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 248) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._248sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 249) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._249sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 250) {
            // Two hundred and fifty comparisons reach this point. The 350 conditions after it are
            // never evaluated once this branch has run.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._250sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 251) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._251sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 252) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._252sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 253) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._253sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 254) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._254sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 255) {
            // Density 1.5 example: a resource of 170.4f gives 255.6f and 255 is returned. The 0.6
            // fraction would have rounded up, but the cast discards it.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._255sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 256) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._256sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 257) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._257sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 258) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._258sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 259) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._259sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 260) {
            // Density 4.0 example: a resource of 65.1f gives 260.4f and 260 is returned. A tenth
            // of a pixel in the resource becomes four tenths in the product, still too little to
            // change the int.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._260sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 261) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._261sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 262) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._262sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 263) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._263sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 264) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._264sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 265) {
            // Density 2.0 example: a resource of 132.95f gives 265.9f and 265 is returned. The
            // result is nearly a pixel below the float value it came from.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._265sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 266) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._266sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 267) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._267sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 268) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._268sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 269) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._269sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 270) {
            // applyDimension takes the unit constant first, then the value, then the metrics. Only
            // COMPLEX_UNIT_DIP appears in this method, so every branch scales by density and none
            // by scaledDensity or a fixed factor.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._270sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 271) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._271sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 272) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._272sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 273) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._273sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 274) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._274sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 275) {
            // Density 2.75 example: a resource of 100.0f gives 275.0f and 275 is returned. Here
            // the product is whole, so the cast changes nothing.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._275sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 276) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._276sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 277) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._277sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 278) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._278sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 279) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._279sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 280) {
            // Density 2.75 example: a resource of 101.9f gives 280.225f and 280 is returned. At
            // higher densities, a given fractional part in the resource contributes more to the
            // product before the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._280sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 281) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._281sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 282) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._282sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 283) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._283sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 284) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._284sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 285) {
            // Density 4.0 example: a resource of 71.3f gives 285.2f and 285 is returned. The
            // fraction 0.3 becomes 1.2 after scaling, so one extra pixel survives the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._285sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 286) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._286sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 287) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._287sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 288) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._288sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 289) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._289sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 290) {
            // Two hundred and ninety comparisons precede this assignment. The result for this
            // argument is independent of every other branch, since no branch reads another
            // branch's resource.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._290sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 291) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._291sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 292) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._292sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 293) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._293sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 294) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._294sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 295) {
            // Density 2.625 example: a resource of 112.4f gives 295.05f and 295 is returned. The
            // five hundredths of a pixel left by the density factor are dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._295sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 296) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._296sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 297) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._297sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 298) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._298sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 299) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._299sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 300) {
            // Density 0.75 example: a resource of 400.0f gives 300.0f and 300 is returned. The
            // float product is whole, so nothing is lost to the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._300sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 301) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._301sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 302) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._302sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 303) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._303sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 304) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._304sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 305) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._305sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 306) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._306sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 307) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._307sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 308) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._308sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 309) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._309sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 310) {
            // Three hundred and ten comparisons reach here. The parameter is a primitive int, so
            // an Integer passed by a caller is unboxed before the call and throws there if it is
            // null, before this method runs.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._310sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 311) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._311sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 312) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._312sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 313) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._313sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 314) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._314sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 315) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._315sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 316) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._316sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 317) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._317sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 318) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._318sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 319) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._319sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 320) {
            // Density 2.0 example: a resource of 160.49f gives 320.98f and 320 is returned.
            // Truncation drops almost a whole pixel in this case.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._320sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 321) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._321sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 322) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._322sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 323) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._323sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 324) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._324sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 325) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._325sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 326) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._326sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 327) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._327sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 328) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._328sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 329) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._329sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 330) {
            // Three hundred and thirty comparisons precede this branch. Halfway through the chain
            // is 300, so arguments from here on cost more tests than those before the midpoint.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._330sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 331) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._331sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 332) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._332sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 333) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._333sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 334) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._334sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 335) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._335sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 336) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._336sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 337) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._337sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 338) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._338sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 339) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._339sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 340) {
            // Density 3.5 example: a resource of 97.2f gives 340.2f and 340 is returned. Each
            // branch reads only its own resource, so a change to _340sdp affects calls with 340
            // and no other argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._340sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 341) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._341sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 342) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._342sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 343) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._343sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 344) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._344sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 345) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._345sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 346) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._346sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 347) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._347sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 348) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._348sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 349) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._349sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 350) {
            // The method applies no upper limit to the result: a resource of 200.0f at density 3.5
            // gives 700.0f, and 700 is returned for an argument of 350.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._350sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 351) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._351sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 352) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._352sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 353) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._353sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 354) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._354sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 355) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._355sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 356) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._356sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 357) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._357sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 358) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._358sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 359) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._359sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 360) {
            // Three hundred and sixty tests reach this line. The comparison constants run from 1
            // to 600 in strict order, so reading down the chain the branch for n always follows
            // the branch for n minus one.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._360sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 361) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._361sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 362) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._362sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 363) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._363sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 364) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._364sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 365) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._365sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 366) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._366sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 367) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._367sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 368) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._368sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 369) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._369sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 370) {
            // Density 1.25 example: a resource of 296.3f gives 370.375f and 370 is returned. The
            // .375 fraction is discarded by the cast.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._370sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 371) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._371sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 372) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._372sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 373) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._373sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 374) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._374sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 375) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._375sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 376) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._376sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 377) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._377sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 378) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._378sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 379) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._379sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 380) {
            // Any RuntimeException from the resource system here reaches the caller unchanged. The
            // method declares no checked exceptions and catches none, so callers see exactly what
            // the Android calls throw.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._380sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 381) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._381sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 382) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._382sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 383) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._383sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 384) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._384sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 385) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._385sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 386) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._386sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 387) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._387sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 388) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._388sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 389) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._389sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 390) {
            // Density 3.0 example: a resource of 130.0f gives 390.0f and 390 is returned. A
            // resource of 129.99f gives 389.97f and 389, which shows the cast's downward step at a
            // whole-pixel edge.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._390sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 391) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._391sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 392) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._392sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 393) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._393sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 394) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._394sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 395) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._395sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 396) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._396sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 397) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._397sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 398) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._398sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 399) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._399sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 400) {
            // Four hundred comparisons reach this point, two thirds of the way down; only 200
            // branches remain below it, ending at 600.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._400sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 401) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._401sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 402) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._402sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 403) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._403sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 404) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._404sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 405) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._405sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 406) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._406sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 407) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._407sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 408) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._408sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 409) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._409sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 410) {
            // Density 2.625 example: a resource of 156.2f gives about 410.025f and 410 is
            // returned. A product this close to a whole number keeps that whole number after
            // truncation.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._410sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 411) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._411sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 412) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._412sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 413) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._413sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 414) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._414sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 415) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._415sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 416) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._416sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 417) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._417sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 418) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._418sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 419) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._419sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 420) {
            // The method returns only an int and no flag saying whether this branch ran. A caller
            // that needs to know must test the range 1 to 600 itself.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._420sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 421) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._421sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 422) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._422sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 423) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._423sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 424) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._424sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 425) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._425sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 426) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._426sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 427) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._427sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 428) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._428sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 429) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._429sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 430) {
            // Density 1.5 example: a resource of 286.8f gives 430.2f and 430 is returned. The
            // fraction 0.8 in the resource becomes 1.2 after scaling, adding one pixel before the
            // cast drops 0.2.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._430sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 431) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._431sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 432) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._432sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 433) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._433sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 434) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._434sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 435) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._435sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 436) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._436sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 437) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._437sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 438) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._438sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 439) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._439sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 440) {
            // Four hundred and forty comparisons precede this assignment. The count grows with
            // every larger argument, while the resource work per match stays the same.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._440sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 441) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._441sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 442) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._442sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 443) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._443sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 444) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._444sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 445) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._445sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 446) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._446sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 447) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._447sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 448) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._448sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 449) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._449sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 450) {
            // Density 4.0 example: a resource of 112.6f gives 450.4f and 450 is returned. A
            // resource fraction of 0.6 contributes 2.4 pixels, of which 2 survive.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._450sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 451) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._451sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 452) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._452sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 453) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._453sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 454) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._454sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 455) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._455sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 456) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._456sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 457) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._457sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 458) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._458sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 459) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._459sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 460) {
            // With a non-null Context, this branch returns the scaled resource, not a fallback. It
            // returns exactly 460 only if the product happens to truncate to that number.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._460sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 461) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._461sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 462) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._462sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 463) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._463sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 464) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._464sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 465) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._465sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 466) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._466sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 467) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._467sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 468) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._468sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 469) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._469sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 470) {
            // Density 0.75 example: a resource of 627.0f gives 470.25f and 470 is returned. The
            // product is about three quarters of the resource value.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._470sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 471) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._471sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 472) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._472sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 473) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._473sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 474) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._474sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 475) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._475sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 476) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._476sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 477) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._477sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 478) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._478sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 479) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._479sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 480) {
            // Four hundred and eighty tests reach this line. Every branch uses the same int-cast
            // pattern, so results anywhere in the chain are truncated the same way.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._480sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 481) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._481sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 482) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._482sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 483) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._483sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 484) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._484sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 485) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._485sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 486) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._486sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 487) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._487sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 488) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._488sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 489) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._489sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 490) {
            // Density 2.0 example: a resource of 245.3f gives 490.6f and 490 is returned. More
            // than half a pixel is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._490sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 491) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._491sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 492) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._492sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 493) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._493sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 494) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._494sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 495) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._495sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 496) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._496sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 497) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._497sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 498) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._498sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 499) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._499sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 500) {
            // Five hundred comparisons precede this branch. The last hundred cases follow in the
            // same form, each one test further away.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._500sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 501) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._501sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 502) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._502sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 503) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._503sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 504) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._504sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 505) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._505sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 506) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._506sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 507) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._507sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 508) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._508sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 509) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._509sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 510) {
            // Density 3.5 example: a resource of 145.8f gives 510.3f and 510 is returned. A
            // resource fraction of 0.8 becomes 2.8 pixels, of which 2 are kept.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._510sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 511) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._511sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 512) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._512sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 513) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._513sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 514) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._514sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 515) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._515sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 516) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._516sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 517) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._517sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 518) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._518sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 519) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._519sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 520) {
            // The returned int is the pixel count produced by applyDimension for this Context's
            // display, truncated. Nothing in the method converts it back to any other unit.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._520sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 521) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._521sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 522) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._522sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 523) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._523sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 524) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._524sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 525) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._525sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 526) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._526sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 527) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._527sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 528) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._528sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 529) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._529sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 530) {
            // Density 1.25 example: a resource of 424.1f gives 530.125f and 530 is returned. The
            // eighth of a pixel is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._530sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 531) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._531sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 532) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._532sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 533) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._533sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 534) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._534sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 535) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._535sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 536) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._536sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 537) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._537sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 538) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._538sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 539) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._539sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 540) {
            // Five hundred and forty comparisons reach this point. Only sixty branches remain, and
            // an argument above 600 must still fail each of them.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._540sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 541) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._541sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 542) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._542sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 543) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._543sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 544) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._544sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 545) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._545sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 546) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._546sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 547) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._547sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 548) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._548sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 549) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._549sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 550) {
            // Density 2.75 example: a resource of 200.0f gives 550.0f and 550 is returned. The
            // product is whole, so the result equals it exactly.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._550sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 551) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._551sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 552) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._552sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 553) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._553sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 554) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._554sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 555) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._555sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 556) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._556sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 557) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._557sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 558) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._558sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 559) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._559sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 560) {
            // Density 3.0 example: a resource of 186.8f gives about 560.4f and 560 is returned. At
            // this density each added 0.1 in the resource adds 0.3 to the product.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._560sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 561) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._561sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 562) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._562sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 563) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._563sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 564) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._564sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 565) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._565sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 566) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._566sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 567) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._567sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 568) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._568sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 569) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._569sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 570) {
            // Five hundred and seventy comparisons reach this line. Each of the thirty branches
            // below it adds one more test for any larger or unmatched argument.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._570sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 571) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._571sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 572) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._572sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 573) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._573sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 574) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._574sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 575) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._575sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 576) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._576sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 577) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._577sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 578) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._578sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 579) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._579sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 580) {
            // Density 1.5 example: a resource of 387.0f gives 580.5f and 580 is returned. The half
            // pixel created by the density factor is dropped.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._580sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 581) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._581sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 582) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._582sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 583) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._583sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 584) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._584sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 585) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._585sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 586) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._586sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 587) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._587sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 588) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._588sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 589) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._589sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 590) {
            // Density 2.0 example: a resource of 295.1f gives 590.2f and 590 is returned. Doubling
            // turns the 0.1 fraction into 0.2, which the cast removes.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._590sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 591) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._591sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 592) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._592sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 593) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._593sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 594) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._594sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 595) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._595sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 596) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._596sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 597) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._597sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 598) {
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._598sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 599) {
            // The second-to-last case, reached after 598 misses. An argument of 599 runs nearly
            // the full chain before its lookup.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._599sdp),
                    context.getResources().getDisplayMetrics());
        } else if (height == 600) {
            // The last case in the chain: 600 is the largest argument that reads a resource. It is
            // reached after 599 misses and follows the same three steps; for example, a resource
            // of 240.0f at density 2.5 gives 600.0f and returns 600.
            height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, context.getResources().getDimension(R.dimen._600sdp),
                    context.getResources().getDisplayMetrics());
        }
        // Matched arguments arrive here holding the truncated pixel count. Unmatched ones arrive
        // after all 600 tests fail, with the caller's value intact: 0 returns 0, -10 returns -10
        // and 601 returns 601, and a null Context causes no error on those paths.
        return height;
    }

}
