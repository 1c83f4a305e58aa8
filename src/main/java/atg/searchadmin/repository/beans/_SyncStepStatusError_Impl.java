/*
 * Base shared by the bean form and the repository form of a sync-step error. It names the
 * syncStepStatusError descriptor and the SyncStepStatusError interface, reports not-removed by
 * default, and moves property values between the two forms through their public getters and
 * setters.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncStepStatusError_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _SyncStepStatusError_Impl
    implements Serializable, SyncStepStatusError_PV
{
    public boolean isRemoved () throws EJBException
    {
        return false;
    }

    public String _getItemDescriptorName ()
    {
        return "syncStepStatusError";
    }

    public Class _getObjectInterfaceClass ()
    {
        return SyncStepStatusError.class;
    }

    /**
     * Copies every property except id, so the destination keeps its own identity.
     */
    public void copyTo (SyncStepStatusError pDestination)
        throws EJBException
    {
        pDestination.setCause (getCause ());
        pDestination.setContentId (getContentId ());
        pDestination.setErrorMessage (getErrorMessage ());
        pDestination.setOccurredTime (getOccurredTime ());
        pDestination.setResponse (getResponse ());
        pDestination.setSyncStepStatus (getSyncStepStatus ());
        pDestination.setType (getType ());
    }
}
