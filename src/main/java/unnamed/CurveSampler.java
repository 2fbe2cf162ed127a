/*
 * Samples a keyframed animation: computeValue gives the value at a time and computeVelocity its
 * rate per second. Both first clamp the time to 0..duration in milliseconds. Keyframes come from
 * the timeline's sorted keys and the frame table. While spline is EMPTY_SPLINE, the two keyframes
 * around the time are blended using the segment's interpolator; otherwise values are read from the
 * spline's segments. prepare creates the output combiners and key arrays on first use, and
 * rebuilds an existing spline only when start or end changes. The output combiners are reused, so
 * a returned result is overwritten by the next interpolated sample.
 */
package unnamed;

public final class CurveSampler implements Sampler {
    public final KeyTimeline timeline;
    public final FrameTable frames;
    public final int duration;
    public final Interpolator defaultInterpolator;

    /**
     * The start and end the current spline was built from; prepare compares against them to skip a
     * rebuild.
     */
    public Combiner lastStart;
    public Combiner lastEnd;

    /**
     * Created by prepare on first use as copies of start and scratch, then reused and returned by
     * every interpolated sample.
     */
    public Combiner valueOut;
    public Combiner velocityOut;

    /**
     * Filled once by prepare: times holds each key in seconds (key 1500 → 1.5f), and indices has
     * one slot per key.
     */
    public int[] indices;
    public float[] times;

    /**
     * Sized by prepare to the channel count rounded up to even, because segments produce x,y
     * pairs.
     */
    public float[] valueBuffer;
    public float[] velocityBuffer;

    /**
     * EMPTY_SPLINE selects the keyframe-blending path; any other value selects spline evaluation.
     */
    public SplineData spline;

    public CurveSampler(final KeyTimeline timeline, final FrameTable frames, final int duration, final Interpolator interpolator) {
        this.timeline = timeline;
        this.frames = frames;
        this.duration = duration;
        this.defaultInterpolator = interpolator;

        this.indices = CurveDefaults.EMPTY_INDICES;
        this.times = CurveDefaults.EMPTY_FLOATS;
        this.valueBuffer = CurveDefaults.EMPTY_FLOATS;
        this.velocityBuffer = CurveDefaults.EMPTY_FLOATS;
        this.spline = CurveDefaults.EMPTY_SPLINE;
    }

    @Override
    public int getChannelCount() {
        return 0;
    }

    @Override
    public Combiner computeVelocity(long durationNanos, Combiner start, Combiner end, Combiner scratch) {
        // Nanoseconds become whole milliseconds, clamped to 0..duration. For example, 2_500_000 ns
        // gives 2 ms, and with duration 300 a time of 400 ms gives 300.
        long durationMs = durationNanos / 1_000_000;
        int[] indices = CurveDefaults.EMPTY_INDICES;
        final long upper = this.duration;
        long clamped = durationMs < 0 ? 0L : (durationMs <= upper ? durationMs : upper);
        if (clamped < 0) {
            return scratch;
        }

        this.prepare(start, end, scratch);
        Combiner result = this.velocityOut;
        result.getClass();

        // Spline path: the time is mapped to seconds through the segment's interpolator, then
        // clamped between the first row's start and the last row's end.
        if (this.spline != CurveDefaults.EMPTY_SPLINE) {
            int idx = (int) clamped;
            int segmentIndex = this.findKeyIndex(idx);
            float seconds = this.computeFraction(segmentIndex, idx, false);
            float[] buf = this.velocityBuffer;
            SplineData spline = this.spline;
            SplineSegment[][] channels = (SplineSegment[][])spline.segments;

            float startTime = channels[0][0].startTime;
            float endTime = channels[channels.length - 1][0].endTime;
            if (seconds < startTime) {
                seconds = startTime;
            }
            float query = seconds > endTime ? endTime : seconds;

            boolean found = false;
            int limit = buf.length;
            // Rows are scanned in order. In the first row that has a segment ending at or after
            // query, every such segment writes its pair, and then the scan stops.
            for (int ci = 0, end2 = channels.length; ci < end2; ++ci) {
                int bi = 0;
                int round = 0;
                while (bi < limit - 1) {
                    SplineSegment seg = channels[ci][round];
                    if (query <= seg.endTime) {
                        if (seg.linear) {
                            // A linear segment writes its stored linearX and linearY instead of
                            // evaluating the curve.
                            buf[bi] = seg.linearX;
                            buf[bi + 1] = seg.linearY;
                        } else {
                            seg.evaluate(query);
                            buf[bi] = seg.xValue();
                            buf[bi + 1] = seg.yValue();
                        }
                        found = true;
                    }
                    bi += 2;
                    round += 1;
                }
                if (found) {
                    break;
                }
            }
            // The whole buffer is copied, including the padding slot when the channel count is
            // odd.
            int outCount = buf.length;
            for (int oi = 0; oi < outCount; ++oi) {
                result.set(buf[oi], oi);
            }
            return result;
        }

        // Finite difference over one millisecond, scaled by 1000 to a per-second rate. At time 0
        // the earlier sample clamps back to 0. The earlier sample is kept in result first, since
        // both samples may be the same valueOut.
        Combiner before = this.computeValue((clamped - 1) * 1_000_000L, start, end, scratch);
        int size = before.size();
        for (int ci = 0; ci < size; ++ci) {
            result.set(before.get(ci), ci);
        }
        Combiner after = this.computeValue(clamped * 1_000_000L, start, end, scratch);

        // For example, values 10.0 at 99 ms and 10.5 at 100 ms give 0.5 × 1000 = 500 per second.
        for (int ci = 0; ci < size; ++ci) {
            float delta = after.get(ci) - result.get(ci);
            result.set(delta * 1000.0f, ci);
        }
        return result;
    }

    @Override
    public int getDuration() {
        return this.duration;
    }

    @Override
    public Combiner computeValue(long durationNanos, Combiner start, Combiner end, Combiner scratch) {
        long durationMs = durationNanos / 1_000_000;
        int[] indices = CurveDefaults.EMPTY_INDICES;
        final long upper = this.duration;
        long clamped = durationMs < 0 ? 0L : (durationMs <= upper ? durationMs : upper);
        int idx = (int) clamped;

        FrameLookup frameLookup = this.frames;
        // An exact keyframe at this millisecond is returned first. After that, times at or past
        // duration return end, and time 0 returns start unchanged.
        FrameEntry exact = (FrameEntry) frameLookup.lookup(idx);
        if (exact != null) {
            return exact.value;
        }
        if (idx >= upper) {
            return end;
        }
        if (idx <= 0) {
            return start;
        }

        this.prepare(start, end, scratch);
        Combiner result = this.valueOut;
        result.getClass();

        if (this.spline != CurveDefaults.EMPTY_SPLINE) {
            // Same mapping as for velocity: the key segment's interpolator turns the millisecond
            // into seconds on the curve.
            int segmentIndex = this.findKeyIndex(idx);
            float seconds = this.computeFraction(segmentIndex, idx, false);
            float[] buf = this.valueBuffer;
            SplineData spline = this.spline;
            SplineSegment[][] channels = (SplineSegment[][])spline.segments;

            int lastChannel = channels.length - 1;
            float rangeStart = channels[0][0].startTime;
            float rangeEnd = channels[lastChannel][0].endTime;
            int limit = buf.length;

            if (seconds < rangeStart || seconds > rangeEnd) {
                // Outside the curve: extrapolate linearly from the nearest end
                int targetChannel = seconds > rangeEnd ? lastChannel : 0;
                // delta is the overshoot in seconds. For example, seconds 1.2 with rangeEnd 1.0
                // gives delta 0.2, which is multiplied by the slope and added to the value at the
                // end.
                float query = seconds > rangeEnd ? rangeEnd : rangeStart;
                float delta = seconds - query;

                int ci = 0;
                int round = 0;
                while (ci < limit - 1) {
                    SplineSegment seg = channels[targetChannel][round];
                    boolean linear = seg.linear;
                    float linY = seg.linearY;
                    float linX = seg.linearX;
                    if (linear) {
                        float query2 = query - seg.startTime;
                        float scale = seg.scale;
                        float startX = seg.startX;
                        buf[ci] = linX * delta + ((seg.endX - startX) * (query2 * scale) + startX);
                        float startY = seg.startY;
                        buf[ci + 1] = linY * delta + ((seg.endY - startY) * (query2 * scale) + startY);
                    } else {
                        seg.evaluate(query);
                        float interpX = linX + seg.slopeX * seg.coefX;
                        buf[ci] = interpX + seg.xValue() * delta;
                        float interpY = linY + seg.slopeY * seg.coefY;
                        buf[ci + 1] = interpY + seg.yValue() * delta;
                    }
                    ci += 2;
                    round += 1;
                }
            } else {
                boolean found = false;
                for (int channel = 0, channelCount = channels.length; channel < channelCount; ++channel) {
                    int ci = 0;
                    int round = 0;
                    while (ci < limit - 1) {
                        SplineSegment seg = channels[channel][round];
                        if (seconds <= seg.endTime) {
                            if (seg.linear) {
                                float query = seconds - seg.startTime;
                                float scale = seg.scale;
                                float startX = seg.startX;
                                // Maps seconds onto the segment through scale. For example, startX
                                // 0, endX 10, startTime 1.0, scale 2 and seconds 1.25 give 10 ×
                                // (0.25 × 2) + 0 = 5.
                                buf[ci] = (seg.endX - startX) * (query * scale) + startX;
                                float startY = seg.startY;
                                buf[ci + 1] = (seg.endY - startY) * (query * scale) + startY;
                            } else {
                                seg.evaluate(seconds);
                                float baseX = seg.linearX;
                                // Curved segment: the value is linearX plus slopeX × coefX as left
                                // by evaluate, and the same is done for y.
                                buf[ci] = baseX + seg.slopeX * seg.coefX;
                                float baseY = seg.linearY;
                                buf[ci + 1] = baseY + seg.slopeY * seg.coefY;
                            }
                            found = true;
                        }
                        ci += 2;
                        round += 1;
                    }
                    if (found) {
                        break;
                    }
                }
            }

            int outCount = buf.length;
            for (int oi = 0; oi < outCount; ++oi) {
                result.set(buf[oi], oi);
            }
        } else {
            // Blends the keyframes at keys[ki] and keys[ki + 1] by the eased fraction. Start and
            // end stand in where the table has no entry or a null value.
            int ki = this.findKeyIndex(idx);
            float seconds = this.computeFraction(ki, idx, true);
            KeyTimeline tl = this.timeline;

            FrameEntry prevEntry = (FrameEntry) frameLookup.lookup(tl.keyAt(ki));
            if (prevEntry != null) {
                Combiner v = prevEntry.value;
                if (v != null) {
                    start = v;
                }
            }
            FrameEntry nextEntry = (FrameEntry) frameLookup.lookup(tl.keyAt(ki + 1));
            if (nextEntry != null) {
                Combiner v = nextEntry.value;
                if (v != null) {
                    end = v;
                }
            }

            int size = result.size();
            for (int ci = 0; ci < size; ++ci) {
                float a = start.get(ci);
                // For example, a = 0, end 100 and fraction 0.25 give 0 × 0.75 + 0.25 × 100 = 25.
                float mixed = a * (1.0f - seconds) + seconds * end.get(ci);
                result.set(mixed, ci);
            }
        }
        return result;
    }

    /**
     * Binary search over the sorted keys. It returns the index of an exact match, or else the
     * index of the last key below time: keys [0, 100, 300] at time 150 end with lo 2 and return 1.
     * An empty timeline goes to Assertions.fail and yields 0.
     */
    public final int findKeyIndex(final int time) {
        KeyTimeline tl = this.timeline;
        int size = tl.size;
        if (size <= 0) {
            Assertions.fail("");
            return 0;
        }

        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint non-negative even if lo + hi overflows.
            int mid = (lo + hi) >>> 1;
            int key = tl.keys[mid];
            if (key < time) {
                lo = mid + 1;
            } else if (key > time) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // On a miss, return the index of the preceding key (-1 before the first one)
        int insertion = -(lo + 1);
        if (insertion < -1) {
            return -(insertion + 2);
        }
        return insertion;
    }

    // With invert set, returns the eased fraction within the segment instead of seconds
    public final float computeFraction(final int index, final int key, final boolean invert) {
        KeyTimeline tl = this.timeline;
        int count = tl.size;
        // With no following key, the raw key in seconds is returned, even when invert is set; for
        // example, 300 → 0.3.
        if (index >= count - 1) {
            return key / 1000.0f;
        }

        int k0 = tl.keyAt(index);
        int k1 = tl.keyAt(index + 1);
        // A time exactly on the segment's first key returns that key in seconds, also when invert
        // is set.
        if (key == k0) {
            return k0 / 1000.0f;
        }

        int span = k1 - k0;
        FrameEntry entry = (FrameEntry) this.frames.lookup(k0);
        // The frame entry at the segment's first key can override the default interpolator.
        Interpolator interp = this.defaultInterpolator;
        if (entry != null) {
            Interpolator custom = entry.interpolator;
            if (custom != null) {
                interp = custom;
            }
        }

        float spanLength = span;
        // For example, keys 100 and 300 at key 200 with linear easing give progress 0.5, and
        // seconds (200 × 0.5 + 100) / 1000 = 0.2.
        float progress = interp.interpolate((key - k0) / spanLength);
        if (invert) {
            return progress;
        }
        return (spanLength * progress + k0) / 1000.0f;
    }

    public final void prepare(final Combiner start, final Combiner end, final Combiner scratch) {
        SplineData spline = this.spline;
        boolean splineReady = spline != CurveDefaults.EMPTY_SPLINE;

        FrameTable frames = this.frames;
        KeyTimeline tl = this.timeline;

        // Runs only while valueOut is null: it creates the reusable outputs and the per-key arrays
        // once.
        if (this.valueOut == null) {
            this.valueOut = start.copy();
            this.velocityOut = scratch.copy();

            int size = tl.size;
            float[] times = new float[size];
            for (int i = 0; i < size; ++i) {
                times[i] = tl.keyAt(i) / 1000.0f;
            }
            this.times = times;

            size = tl.size;
            int[] indices = new int[size];
            for (int i = 0; i < size; ++i) {
                int key = tl.keyAt(i);
                FrameEntry entry = (FrameEntry) frames.lookup(key);
                indices[i] = 0;
            }
            this.indices = indices;
        }

        // Returns here while spline is EMPTY_SPLINE; the steps below only rebuild an existing
        // spline.
        if (!splineReady) {
            return;
        }

        boolean same = this.spline != CurveDefaults.EMPTY_SPLINE;
        if (same) {
            same = ObjectsUtil.equal(this.lastStart, start);
        }
        if (same) {
            same = ObjectsUtil.equal(this.lastEnd, end);
        }
        // The same start and end as last time keep the current spline and buffers.
        if (same) {
            return;
        }

        this.lastStart = start;
        this.lastEnd = end;

        // The column count rounds the channel count up to even: 3 channels → 4, and 4 stays 4.
        int rem = start.size() % 2;
        int cols = start.size() + rem;
        this.valueBuffer = new float[cols];
        this.velocityBuffer = new float[cols];

        int count = tl.size;
        float[][] channels = new float[count][];
        for (int row = 0; row < count; ++row) {
            int key = tl.keyAt(row);
            FrameEntry entry = (FrameEntry) frames.lookup(key);
            float[] data;
            // Rows for key 0 or key duration with no table entry take the start or end values.
            // Every other key needs an entry with a value.
            if (key == 0 && entry == null) {
                data = new float[cols];
                for (int i = 0; i < cols; ++i) {
                    data[i] = start.get(i);
                }
            } else if (key == this.duration && entry == null) {
                data = new float[cols];
                for (int i = 0; i < cols; ++i) {
                    data[i] = end.get(i);
                }
            } else {
                Combiner value = entry.value;
                data = new float[cols];
                for (int i = 0; i < cols; ++i) {
                    data[i] = value.get(i);
                }
            }
            channels[row] = data;
        }

        this.spline = new SplineData(this.indices, this.times, channels);
    }
}
