/*
 * Shared base for sync step definition implementations that fixes the item descriptor name and
 * interface class, and copies step option and step type to another object.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.SyncStepDefinition_PV;

import javax.ejb.EJBException;

abstract public class _SyncStepDefinition_Impl implements SyncStepDefinition_PV, java.io.Serializable 
{
  public boolean isRemoved()
    throws EJBException 
  {
  return false;
  }

  public String _getItemDescriptorName()
  {
  return "syncStepDefinition";
  }

  public Class _getObjectInterfaceClass()
  {
  return SyncStepDefinition.class;
  }

  public void copyTo(SyncStepDefinition destination)
    throws EJBException 
  {

  destination.setStepOption(this.getStepOption());
  destination.setSyncStepType(this.getSyncStepType());
  }

  public void copyTo(BaseSyncStep destination)
    throws EJBException 
  {

  // A SyncStepDefinition target takes the typed overload; any other BaseSyncStep gets the same two
  // setters directly.
  if (destination instanceof SyncStepDefinition) {
    copyTo((SyncStepDefinition) destination);
    return;
  }

  destination.setStepOption(this.getStepOption());
  destination.setSyncStepType(this.getSyncStepType());
  }

} // _SyncStepDefinition_Impl
