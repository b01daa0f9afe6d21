/*
 * Implements a per-thread random generator as a Random subclass: each thread gets its own instance
 * from the ThreadLocal g, holding a 64-bit state a and an int b. Each draw advances a by a fixed
 * odd step in i() and mixes the result with h (64-bit) or g (32-bit), so draws need no locking.
 * The shared AtomicLong e and AtomicInteger d give each thread different starting values in f(),
 * which current() runs while that thread's b is still zero. The stream methods check size and
 * bounds, then build streams from A, B and z_2 objects.
 */
package j$.util.concurrent;

import j$.util.stream.E0;
import j$.util.stream.H;
import j$.util.stream.l0_2;
import j$.util.stream.u0_2;

import java.io.ObjectStreamField;
import java.security.AccessController;
import java.security.SecureRandom;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;

public class ThreadLocalRandom extends Random {

    /**
     * Shared seed source: each f() call takes its current value and advances it by a fixed step,
     * so successive threads get different seeds.
     */
    private static final AtomicLong e;

    /**
     * Per-thread cache for the second value of each Gaussian pair.
     */
    private static final ThreadLocal f;
    /**
     * Per-thread holder of the instance; a, b, current and f all cast its value to
     * ThreadLocalRandom.
     */
    private static final ThreadLocal g;
    /**
     * Shared counter that gives each thread initialized by f() its own b.
     */
    private static final AtomicInteger d;
    /**
     * State advanced by i() on every draw; it belongs to one thread only.
     */
    long a;
    /**
     * Zero until f() runs for this thread, which is how current() detects an uninitialized
     * instance.
     */
    int b;
    /**
     * Set true by the field initializer and never cleared here.
     */
    boolean c = true;

    static {
        long s;
        d = new AtomicInteger();
        // When the privileged action from x_2 yields true, the seed comes from eight SecureRandom
        // bytes; otherwise it mixes the wall-clock time with nanoTime.
        if (((Boolean) AccessController.doPrivileged(new x_2())).booleanValue()) {
            byte[] seedBytes = SecureRandom.getSeed(8);
            // Each byte is masked with 255 so sign extension cannot set high bits, and the first
            // byte ends up highest; bytes 0x01 followed by seven zeros give 0x0100000000000000.
            s = (long) seedBytes[0] & 255;
            for (int i = 1; i < 8; i++) {
                s = (s << 8) | (((long) seedBytes[i]) & 255);
            }
        } else {
            s = h(System.currentTimeMillis()) ^ h(System.nanoTime());
        }
        e = new AtomicLong(s);
        f = new ThreadLocal<>();
        g = new y_2();

        new ObjectStreamField("rnd", Long.TYPE);
        new ObjectStreamField("initialized", Boolean.TYPE);

    }

    @Override
    public final IntStream ints() {
        // Size Long.MAX_VALUE, with origin Integer.MAX_VALUE and bound 0: the same
        // origin-not-below-bound pair that d() treats as having no range.
        return l0_2.z(E0.x0(new A(0, Long.MAX_VALUE, Integer.MAX_VALUE, 0)));
    }

    @Override
    public final LongStream longs(long j, long j2) {
        // Origin must be strictly below bound, so equal bounds are rejected as well.
        if (j < j2) {
            return u0_2.z(E0.z0(new B(0, Long.MAX_VALUE, j, j2)));
        }
        throw new IllegalArgumentException("bound must be greater than origin");
    }

    @Override
    public final DoubleStream doubles() {
        return H.z(E0.l0(new z_2(0, Long.MAX_VALUE, Double.MAX_VALUE, 0.0d)));
    }

    @Override
    public final LongStream longs() {
        return u0_2.z(E0.z0(new B(0, Long.MAX_VALUE, Long.MAX_VALUE, 0)));
    }

    @Override
    public final DoubleStream doubles(double d, double d2) {
        if (d < d2) {
            return H.z(E0.l0(new z_2(0, Long.MAX_VALUE, d, d2)));
        }
        throw new IllegalArgumentException("bound must be greater than origin");
    }

    @Override
    public final IntStream ints(int i, int i2) {
        if (i < i2) {
            return l0_2.z(E0.x0(new A(0, Long.MAX_VALUE, i, i2)));
        }
        throw new IllegalArgumentException("bound must be greater than origin");
    }

    @Override
    public final DoubleStream doubles(long j) {
        if (j >= 0) {
            return H.z(E0.l0(new z_2(0, j, Double.MAX_VALUE, 0.0d)));
        }
        throw new IllegalArgumentException("size must be non-negative");
    }

    @Override
    public final IntStream ints(long j) {
        if (j >= 0) {
            return l0_2.z(E0.x0(new A(0, j, Integer.MAX_VALUE, 0)));
        }
        throw new IllegalArgumentException("size must be non-negative");
    }

    @Override
    public final DoubleStream doubles(long j, double d, double d2) {
        if (j < 0) {
            throw new IllegalArgumentException("size must be non-negative");
        } else if (d < d2) {
            return H.z(E0.l0(new z_2(0, j, d, d2)));
        } else {
            throw new IllegalArgumentException("bound must be greater than origin");
        }
    }

    @Override
    public final IntStream ints(long j, int i, int i2) {
        if (j < 0) {
            throw new IllegalArgumentException("size must be non-negative");
        } else if (i < i2) {
            return l0_2.z(E0.x0(new A(0, j, i, i2)));
        } else {
            throw new IllegalArgumentException("bound must be greater than origin");
        }
    }

    @Override
    public final LongStream longs(long j) {
        if (j >= 0) {
            return u0_2.z(E0.z0(new B(0, j, Long.MAX_VALUE, 0)));
        }
        throw new IllegalArgumentException("size must be non-negative");
    }

    @Override
    public final LongStream longs(long j, long j2, long j3) {
        if (j < 0) {
            throw new IllegalArgumentException("size must be non-negative");
        } else if (j2 < j3) {
            return u0_2.z(E0.z0(new B(0, j, j2, j3)));
        } else {
            throw new IllegalArgumentException("bound must be greater than origin");
        }
    }

    ThreadLocalRandom() {
    }

    /**
     * Xorshift step (shifts 13, 17, 5) whose result is also stored as this thread's b; each step
     * is invertible, so a nonzero input never yields zero.
     */
    static final int a(int r) {
        r ^= r << 13;
        r ^= r >>> 17;
        r ^= r << 5;
        ((ThreadLocalRandom) g.get()).b = r;
        return r;
    }

    static final int b() {
        return ((ThreadLocalRandom) g.get()).b;
    }

    /**
     * Seeds the calling thread's instance on first use, detected by b still being zero.
     */
    public static ThreadLocalRandom current() {
        ThreadLocalRandom t = (ThreadLocalRandom) g.get();
        if (t.b == 0) {
            f();
        }
        return t;
    }

    static final void f() {
        // Adds a fixed step to the shared counter; a zero result becomes 1 because zero marks an
        // uninitialized thread.
        int p = d.addAndGet(-1640531527);
        if (p == 0) {
            p = 1;
        }
        // getAndAdd returns the old seed and advances it for the next thread; h spreads the value
        // so that nearby seeds give unrelated states.
        long s = h(e.getAndAdd(-4942790177534073029L));
        ThreadLocalRandom t = (ThreadLocalRandom) g.get();
        t.a = s;
        t.b = p;
    }

    /**
     * Two xor-shift-multiply rounds, keeping the high 32 bits of the last product.
     */
    private static int g(long z) {
        z = (z ^ (z >>> 33)) * -49064778989728563L;
        return (int) (((z ^ (z >>> 33)) * -4265267296055464877L) >>> 32);
    }

    /**
     * Full 64-bit mix: three xor-shift-33 steps around two multiplies; h(0) is 0.
     */
    private static long h(long z) {
        z = (z ^ (z >>> 33)) * -49064778989728563L;
        z = (z ^ (z >>> 33)) * -4265267296055464877L;
        return z ^ (z >>> 33);
    }

    /**
     * Keeps the top 53 bits of nextLong and scales them by a fixed factor, then stretches the
     * result over [origin, bound). If rounding reaches bound, it returns the double whose bit
     * pattern is one below bound's. When origin is not below bound, the raw value is returned.
     */
    final double c(double origin, double bound) {
        double r = ((double) (nextLong() >>> 11)) * 1.1102230246251565E-16d;
        if (origin < bound) {
            r = (r * (bound - origin)) + origin;
            if (r >= bound) {
                return Double.longBitsToDouble(Double.doubleToLongBits(bound) - 1);
            }
        }
        return r;
    }

    /**
     * For a power-of-two width it masks the low bits: origin 10 and bound 18 give n 8 and m 7, so
     * the result is (r & 7) + 10. Otherwise, if n is positive it rejects draws from the partial
     * top block. If bound - origin overflowed, it redraws until r falls in range.
     */
    final int d(int origin, int bound) {
        int r = g(i());
        if (origin < bound) {
            int n = bound - origin;
            int m = n - 1;
            if ((n & m) == 0) {
                r = (r & m) + origin;
            } else if (n > 0) {
                int u = r >>> 1;
                int v;
                while (true) {
                    v = u % n;
                    // (u + m) - v turns negative only through int overflow, which happens exactly
                    // when u lies in the last, incomplete block of n values; such draws are
                    // discarded.
                    if ((u + m) - v >= 0) {
                        break;
                    }
                    u = g(i()) >>> 1;
                }
                r = v + origin;
            } else {
                while (true) {
                    if (r >= origin && r < bound) {
                        break;
                    }
                    r = g(i());
                }
            }
        }
        return r;
    }

    /**
     * Same algorithm as d(), with long arithmetic and h in place of g.
     */
    final long e(long origin, long bound) {
        long r = h(i());
        if (origin < bound) {
            long n = bound - origin;
            long m = n - 1;
            if ((n & m) == 0) {
                r = (r & m) + origin;
            } else if (n > 0) {
                long u = r >>> 1;
                long v;
                while (true) {
                    v = u % n;
                    if ((u + m) - v >= 0) {
                        break;
                    }
                    u = h(i()) >>> 1;
                }
                r = v + origin;
            } else {
                while (true) {
                    if (r >= origin && r < bound) {
                        break;
                    }
                    r = h(i());
                }
            }
        }
        return r;
    }

    /**
     * The step is odd, so under wraparound the state passes through all 2^64 values before
     * repeating.
     */
    final long i() {
        this.a += -7046029254386353131L;
        return this.a;
    }

    @Override
    protected final int next(int bits) {
        // Returns the top bits of a 64-bit mixed draw, so bits 32 yields its high 32 bits.
        return (int) (h(i()) >>> (64 - bits));
    }

    @Override
    public final boolean nextBoolean() {
        // The sign bit of a 32-bit draw decides the result.
        return g(i()) < 0;
    }

    @Override
    public final double nextDouble() {
        return ((double) (h(i()) >>> 11)) * 1.1102230246251565E-16d;
    }

    @Override
    public final float nextFloat() {
        // Keeps the top 24 bits of a 32-bit draw and scales them by a fixed factor.
        return ((float) (g(i()) >>> 8)) * 5.9604645E-8f;
    }

    /**
     * Polar method: draws points in the square until one falls strictly inside the unit circle and
     * off the center, then makes two normal values and caches the second in f for this thread's
     * next call.
     */
    @Override
    public final double nextGaussian() {
        double d;
        ThreadLocal threadLocal = f;
        Double d2 = (Double) threadLocal.get();
        if (d2 != null) {
            threadLocal.set(null);
            return d2.doubleValue();
        }
        double nextDouble;
        double nextDouble2;
        do {
            nextDouble = (nextDouble() * 2.0d) - 1.0d;
            nextDouble2 = (nextDouble() * 2.0d) - 1.0d;
            d = (nextDouble * nextDouble) + (nextDouble2 * nextDouble2);
        } while (d >= 1.0d || d == 0.0d);
        double multiplier = StrictMath.sqrt((StrictMath.log(d) * -2.0d) / d);
        ThreadLocalRandom.f.set(new Double(nextDouble2 * multiplier));
        return nextDouble * multiplier;
    }

    @Override
    public final int nextInt() {
        return g(i());
    }

    @Override
    public final int nextInt(int bound) {
        // Same rejection scheme as d() with origin 0; bound 1 counts as a power of two and always
        // returns 0.
        if (bound <= 0) {
            throw new IllegalArgumentException("bound must be positive");
        }
        int r = g(i());
        int m = bound - 1;
        if ((bound & m) == 0) {
            return r & m;
        }
        int u = r >>> 1;
        while (true) {
            int v = u % bound;
            if ((u + m) - v >= 0) {
                return v;
            }
            u = g(i()) >>> 1;
        }
    }

    @Override
    public final long nextLong() {
        return h(i());
    }

    @Override
    public final void setSeed(long seed) {
        // Random's constructor calls setSeed before this class's field initializer has set c, so
        // that call passes; every later call throws.
        if (this.c) {
            throw new UnsupportedOperationException();
        }
    }
}
