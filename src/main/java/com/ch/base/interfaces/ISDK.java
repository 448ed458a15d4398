/*
 * Minimal contract for an SDK exposing a single exit operation.
 */
package com.ch.base.interfaces;

public interface ISDK {
    void exit();
}
