/*
 * Returns a random int from 1 to scop inclusive, e.g. scop 5 gives 1 to 5.
 */
package com.ch.base.util;

import java.util.Random;

public class RandomPositiveInt {
    public static int next(int scop){
        Random random = new Random();
        int num = 0;
        while((num = random.nextInt(scop + 1)) == 0);
        return num;
    }
}
