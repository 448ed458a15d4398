/*
 * Holds a manifest receiver's class name, intent-filter priority and action names.
 */
package com.plugin.core.manifest;

import java.util.List;

public class AndroidManifestInfo {

    public static class ReceiverInfo {
        public String name;
        public int priority;
        public List<String> actions;
    }
}
