/*
 * Process-wide source of short numeric strings, backed by one XorWowRandom seeded from the clock
 * when the class is initialized.
 */
package app.core;

import app.text.TextHelpers;
import kotlin.random.Random;
import kotlin.random.XorWowRandom;

public final class RandomIdGenerator {
    public static final RandomIdGenerator INSTANCE = new RandomIdGenerator();
    public final XorWowRandom random;

    public RandomIdGenerator() {
        // x and y take the low and high halves of the millisecond clock; v is the low half's
        // complement.
        long l = System.currentTimeMillis();
        int n = (int)l;
        int n2 = (int)(l >> 32);
        int n3 = ~n;
        XorWowRandom xorWowRandom = new XorWowRandom();
        xorWowRandom.x = n;
        xorWowRandom.y = n2;
        xorWowRandom.z = 0;
        xorWowRandom.w = 0;
        xorWowRandom.v = n3;
        xorWowRandom.addend = n << 10 ^ n2 >>> 4;
        if ((n2 | n | n3) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        // discard the first outputs so the time seed is mixed in
        n2 = 0;
        // 64 draws are discarded before random is assigned.
        do {
            if (n2 >= 64) {
                this.random = xorWowRandom;
                return;
            }
            xorWowRandom.nextInt();
            ++n2;
        } while (true);
    }

    public final String nextId() {
        Random random = this.random;
        // nextInt(899999999) gives 0 to 899999998, so the sum is always nine digits, from
        // 100000000 to 999999998.
        String string = String.valueOf(Math.abs(random.nextInt(899999999) + 100000000));
        // The length passed is 2 to 8; for example, nextInt(7) returning 3 gives 5.
        return TextHelpers.take(random.nextInt(7) + 2, string);
    }
}
