package com.velnorix.share;

/**
 * Stand-in for the SQ game SDK's share content type.
 */
public interface IShareInfo {
}
