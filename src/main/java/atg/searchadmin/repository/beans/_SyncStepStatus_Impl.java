/*
 * Base shared by both sync-step-status forms. It names the syncStepStatus descriptor and the
 * SyncStepStatus interface, reports not-removed by default, and copies property values from this
 * object to another through their setters.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncStepStatus_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SyncStepStatus_Impl
    implements Serializable, SyncStepStatus_PV
{
    public boolean isRemoved () throws EJBException
    {
        return false;
    }

    public String _getItemDescriptorName ()
    {
        return "syncStepStatus";
    }

    public Class _getObjectInterfaceClass ()
    {
        return SyncStepStatus.class;
    }

    /**
     * Copies every property except id and baseType, so the destination keeps its own identity.
     */
    public void copyTo (SyncStepStatus pDestination)
        throws EJBException
    {
        pDestination.setEndTime (getEndTime ());
        pDestination.setErrorCount (getErrorCount ());
        pDestination.setErrors (getErrors ());
        pDestination.setStartTime (getStartTime ());
        pDestination.setStatus (getStatus ());
        pDestination.setStepOption (getStepOption ());
        pDestination.setSyncStepDefinition (getSyncStepDefinition ());
        pDestination.setSyncStepType (getSyncStepType ());
    }

    public void copyTo (BaseSyncStep pDestination)
        throws EJBException
    {
        // A SyncStepStatus destination gets the full copy above. Any other BaseSyncStep receives
        // only stepOption and syncStepType; for example, a plain BaseSyncStep ends up with this
        // object's step option and type, and nothing else.
        if (pDestination instanceof SyncStepStatus)
        {
            copyTo ((SyncStepStatus)pDestination);
            return;
        }
        pDestination.setStepOption (getStepOption ());
        pDestination.setSyncStepType (getSyncStepType ());
    }
}
