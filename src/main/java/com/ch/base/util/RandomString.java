/*
 * Builds random strings from a caller-given alphabet, and random date-stamped file names.
 */
package com.ch.base.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class RandomString {
    public static String generate(int count, String seed) {
        StringBuilder sb = new StringBuilder(count);
        Random r = new Random();
        for (int i = 0; i < count; i++) {
            // Characters are drawn uniformly with repetition; an empty seed makes nextInt throw
            // when count is positive.
            sb.append(seed.charAt(r.nextInt(seed.length())));
        }
        return sb.toString();
    }
    public static String getRandomFileName(){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String str = simpleDateFormat.format(date);
        Random random = new Random();
        // nextDouble in [0, 1) times 90000, plus 10000, yields a five-digit number from 10000 to
        // 99999, which is placed before the eight-digit yyyyMMdd date.
        int rannum = (int) (random.nextDouble() * (99999 - 10000 + 1)) + 10000;
        return rannum + str;
    }
}
