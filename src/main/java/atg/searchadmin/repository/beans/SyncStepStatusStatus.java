/*
 * Holds the seven fixed values of the SyncStepStatus status property as shared instances whose tag
 * and value are the same string. initialize creates them and fills one map keyed by tag and one
 * keyed by value. Until initialize runs, the getters and both maps are null. readResolve exchanges
 * a deserialized copy for whatever the lookup by its tag returns, and the status editor offers
 * these tags and resolves text through the same tag map.
 */
package atg.searchadmin.repository.beans;

import atg.datamodel.DataModelException;
import atg.repository.tojava.runtime.RJSupport;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SyncStepStatusStatus
    implements Serializable
{

    private static final long serialVersionUID = 1L;

    /**
     * This order is the order getTags gives the editor. Adding a value means adding a tag here, a
     * static field, a getter, and a matching block in initialize.
     */
    static String sTags[] = {
        "NotStarted", "InProgress", "Succeeded", "Failed", "Cancelled", "Skipped", "WaitingOnUserInput"
    };
    static Map sInstanceByTag;
    static Map sInstanceByValue;
    String mTag;
    /**
     * Transient: after deserialization this is null, so every lookup goes by mTag.
     */
    transient Object mValue;

    public SyncStepStatusStatus(String pTag, Object pValue)
    {
        mTag = pTag;
        mValue = pValue;
    }

    public SyncStepStatusStatus()
    {
    }

    public static SyncStepStatusStatus getNotStarted()
    {
        return sNotStarted;
    }

    public static SyncStepStatusStatus getInProgress()
    {
        return sInProgress;
    }

    public static SyncStepStatusStatus getSucceeded()
    {
        return sSucceeded;
    }

    public static SyncStepStatusStatus getFailed()
    {
        return sFailed;
    }

    public static SyncStepStatusStatus getCancelled()
    {
        return sCancelled;
    }

    public static SyncStepStatusStatus getSkipped()
    {
        return sSkipped;
    }

    public static SyncStepStatusStatus getWaitingOnUserInput()
    {
        return sWaitingOnUserInput;
    }

    public String toString()
    {
        return mTag;
    }

    /**
     * Each instance goes into both maps, and the seven keys are distinct strings, so each map ends
     * with seven entries. The static map fields are assigned only after both maps are complete.
     */
    static void initialize()
        throws DataModelException
    {
        Map m = new HashMap();
        Map m2 = new HashMap();
        sNotStarted = new SyncStepStatusStatus("NotStarted", "NotStarted");
        m.put(sNotStarted.mTag, sNotStarted);
        m2.put(sNotStarted.mValue, sNotStarted);
        sInProgress = new SyncStepStatusStatus("InProgress", "InProgress");
        m.put(sInProgress.mTag, sInProgress);
        m2.put(sInProgress.mValue, sInProgress);
        sSucceeded = new SyncStepStatusStatus("Succeeded", "Succeeded");
        m.put(sSucceeded.mTag, sSucceeded);
        m2.put(sSucceeded.mValue, sSucceeded);
        sFailed = new SyncStepStatusStatus("Failed", "Failed");
        m.put(sFailed.mTag, sFailed);
        m2.put(sFailed.mValue, sFailed);
        sCancelled = new SyncStepStatusStatus("Cancelled", "Cancelled");
        m.put(sCancelled.mTag, sCancelled);
        m2.put(sCancelled.mValue, sCancelled);
        sSkipped = new SyncStepStatusStatus("Skipped", "Skipped");
        m.put(sSkipped.mTag, sSkipped);
        m2.put(sSkipped.mValue, sSkipped);
        sWaitingOnUserInput = new SyncStepStatusStatus("WaitingOnUserInput", "WaitingOnUserInput");
        m.put(sWaitingOnUserInput.mTag, sWaitingOnUserInput);
        m2.put(sWaitingOnUserInput.mValue, sWaitingOnUserInput);
        sInstanceByTag = m;
        sInstanceByValue = m2;
    }

    /**
     * Called by Java serialization after an instance is read. It passes the tag, the tag map, and
     * the enum, property and bean names to RJSupport, and the result replaces the object that was
     * read.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return RJSupport.resolveEnumerationValue(mTag, sInstanceByTag, "atg.searchadmin.repository.beans.SyncStepStatusStatus", "status", "atg.searchadmin.repository.beans.SyncStepStatus");
    }

    /**
     * Null until initialize runs; initialize writes these fields and the getters read them.
     */
    static SyncStepStatusStatus sNotStarted;
    static SyncStepStatusStatus sInProgress;
    static SyncStepStatusStatus sSucceeded;
    static SyncStepStatusStatus sFailed;
    static SyncStepStatusStatus sCancelled;
    static SyncStepStatusStatus sSkipped;
    static SyncStepStatusStatus sWaitingOnUserInput;
}
