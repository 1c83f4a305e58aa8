/*
 * Holds the three fixed values of the SyncStepStatusError type property as shared instances, each
 * with a tag and an equal value string. initialize builds the instances and both lookup maps, and
 * until it has run every getter and map is null. Deserialization goes through readResolve, so the
 * lookup result replaces the object that was read.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SyncStepStatusErrorType
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    static String sTags[] = {
        "fatalError", "contentError", "customizationError"
    };
    static Map sInstanceByTag;
    static Map sInstanceByValue;
    String mTag;
    /**
     * Transient, so a deserialized copy has a null value, and readResolve depends on mTag alone.
     */
    transient Object mValue;

    public SyncStepStatusErrorType(String pTag, Object pValue)
    {
        mTag = pTag;
        mValue = pValue;
    }

    public SyncStepStatusErrorType()
    {
    }

    public static SyncStepStatusErrorType getFatalError()
    {
        return sFatalError;
    }

    public static SyncStepStatusErrorType getContentError()
    {
        return sContentError;
    }

    public static SyncStepStatusErrorType getCustomizationError()
    {
        return sCustomizationError;
    }

    public String toString()
    {
        return mTag;
    }

    /**
     * Fills local maps first and assigns the static map fields last, so those fields never refer
     * to a partly filled map within this thread.
     */
    static void initialize()
        throws DataModelException
    {
        Map m = new HashMap();
        Map m2 = new HashMap();
        sFatalError = new SyncStepStatusErrorType("fatalError", "fatalError");
        m.put(sFatalError.mTag, sFatalError);
        m2.put(sFatalError.mValue, sFatalError);
        sContentError = new SyncStepStatusErrorType("contentError", "contentError");
        m.put(sContentError.mTag, sContentError);
        m2.put(sContentError.mValue, sContentError);
        sCustomizationError = new SyncStepStatusErrorType("customizationError", "customizationError");
        m.put(sCustomizationError.mTag, sCustomizationError);
        m2.put(sCustomizationError.mValue, sCustomizationError);
        sInstanceByTag = m;
        sInstanceByValue = m2;
    }

    /**
     * Java serialization calls this after reading an instance and substitutes the returned object.
     * Here the tag is resolved against sInstanceByTag.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return RJSupport.resolveEnumerationValue(mTag, sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepStatusErrorType", "type", "atg.searchadmin.repository.beans.SyncStepStatusError");
    }

    static SyncStepStatusErrorType sFatalError;
    static SyncStepStatusErrorType sContentError;
    static SyncStepStatusErrorType sCustomizationError;
}
