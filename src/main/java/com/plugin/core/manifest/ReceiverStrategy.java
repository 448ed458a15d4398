/*
 * Turns a manifest receiver element into a ReceiverInfo and then registers that receiver at
 * runtime instead of through the system manifest. parseFromXml reads the receiver's name,
 * intent-filter priority and action names from the parser. initializing later builds an
 * IntentFilter from that info, loads the class through the given class loader, and registers an
 * instance with the context.
 */
package com.plugin.core.manifest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * @desc 动态注册receiver
 */
public final class ReceiverStrategy implements IComponentStrategy<AndroidManifestInfo.ReceiverInfo> {
    @Override
    public AndroidManifestInfo.ReceiverInfo parseFromXml(XmlResourceParser xmlParser) throws XmlPullParserException, IOException {
        AndroidManifestInfo.ReceiverInfo receiverInfo = new AndroidManifestInfo.ReceiverInfo();
        // The parser must already sit on the receiver start tag, since the name comes from the
        // current element.
        receiverInfo.name = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");

        int eventType;
        // Reading stops at the end of the receiver or at the first intent-filter end tag, so
        // actions and priority of any later intent-filter are never read.
        while ((eventType = xmlParser.next()) != XmlPullParser.END_DOCUMENT) {
            String tagName = xmlParser.getName();
            if (eventType == XmlPullParser.START_TAG) {
                if ("intent-filter".equals(tagName)) {
                    // A missing priority attribute gives 0.
                    receiverInfo.priority = xmlParser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "priority", 0);
                }

                if ("action".equals(tagName)) {
                    if (receiverInfo.actions == null) {
                        receiverInfo.actions = new ArrayList<String>();
                    }
                    String actionName = xmlParser.getAttributeValue("http://schemas.android.com/apk/res/android", "name");
                    if (!TextUtils.isEmpty(actionName)) {
                        receiverInfo.actions.add(actionName);
                    }
                }

            } else if (getXmlTag().equals(tagName)) {
                break;
            } else if ("intent-filter".equals(tagName)) {
                break;
            }
        }

        return receiverInfo;
    }

    @Override
    public void initializing(Context context, ClassLoader classLoader, AndroidManifestInfo.ReceiverInfo componentInfo) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.setPriority(componentInfo.priority);
            // With no actions nothing is registered and the class is never loaded.
            if (componentInfo.actions != null && !componentInfo.actions.isEmpty()) {
                Iterator<String> actionIterator = componentInfo.actions.iterator();

                while (actionIterator.hasNext()) {
                    String action = actionIterator.next();
                    filter.addAction(action);
                }

                // The class needs a public no-argument constructor; any failure here is printed
                // and swallowed.
                BroadcastReceiver receiver = (BroadcastReceiver) classLoader.loadClass(componentInfo.name).newInstance();
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getXmlTag() {
        return "receiver";
    }
}
