/*
 * Base for both sync-step-status homes. Both wrapping methods return null; the repository home
 * overrides them and the bean home inherits them unchanged.
 */
package atg.searchadmin.repository.beans;

import atg.repository.RepositoryItem;
import atg.searchadmin.repository.beans.pv.SyncStepStatusHome_PV;

import java.io.Serializable;
import java.util.Collection;

abstract class _SyncStepStatusHome_Impl
    implements Serializable, SyncStepStatusHome_PV
{
    public Collection wrapRepositoryItems (Collection pRepositoryItems)
    {
        return null;
    }

    public SyncStepStatus wrapRepositoryItem (RepositoryItem pRepositoryItem)
    {
        return null;
    }
}
