package com.game.bluewhale.recycle.file.utils;

import java.util.Random;

public class RandomUtils {

    /**
     * 小于上限的非负整数
     *
     * @param max 上限值
     * @return 随机整数
     */
    public static int randomInt(int max) {
        // A max of zero or less returns 0, where Random.nextInt would throw.
        if (max > 0) {
            Random r = new Random();
            return r.nextInt(max);
        } else {
            return 0;
        }
    }

    /**
     * 区间整数
     *
     * @param min 下限值
     * @param max 上限值
     * @return 随机整数
     */
    public static int randomRange(int min, int max) {
        // Result lies in [min, max), so min 3 and max 6 gives 3, 4 or 5. If max <= min the result
        // is 0, even when min is not 0.
        if (max > min) {
            Random r = new Random();
            return r.nextInt((max - min)) + min;
        } else {
            return 0;
        }
    }
}
