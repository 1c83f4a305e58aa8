/*
 * Shared base for both content source target ids forms, supplying the type name, the interface
 * class and a copy helper.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.ContentSourceTargetIds_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

public abstract class _ContentSourceTargetIds_Impl
  implements ContentSourceTargetIds_PV, Serializable
{
  public boolean isRemoved()
    throws EJBException
  {
    // In-memory default; the repository wrapper overrides this to ask about its item.
    return false;
  }

  public String _getItemDescriptorName()
  {
    return "contentSourceTargetIds";
  }

  public Class _getObjectInterfaceClass()
  {
    return ContentSourceTargetIds.class;
  }

  public void copyTo(ContentSourceTargetIds destination)
    throws EJBException
  {
    // Copies every property except id, so the destination keeps its own key; on a
    // repository-backed destination each setter prepares its own write.
    destination.setIndexId(getIndexId());
    destination.setSearchProject(getSearchProject());
    destination.setSharedContentSourceId(getSharedContentSourceId());
    destination.setSharedLogicalPartitionId(getSharedLogicalPartitionId());
  }
}
