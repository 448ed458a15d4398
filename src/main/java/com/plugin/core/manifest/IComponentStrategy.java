package com.plugin.core.manifest;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads one kind of manifest component and brings it to life.
 */
public interface IComponentStrategy<T> {

    /**
     * Reads the component whose start tag the parser stands on.
     */
    T parseFromXml(XmlResourceParser xmlParser) throws XmlPullParserException, IOException;

    /**
     * Brings the parsed component to life in the given context, loading its classes through the
     * given class loader.
     */
    void initializing(Context context, ClassLoader classLoader, T componentInfo);

    /**
     * @return the manifest tag of the component
     */
    String getXmlTag();
}
