package com.google.android.gms.common;

/**
 * Stand-in for Play services' "repairable" exception (not rebuilt).
 */
public class GooglePlayServicesRepairableException extends Exception {
}
