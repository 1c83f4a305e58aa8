/*
 * Base for BaseSyncStep implementations: names the "baseSyncStep" item descriptor and the
 * BaseSyncStep interface, and reports not removed unless a subclass overrides isRemoved.
 */
package atg.searchadmin.repository.beans;

import atg.searchadmin.repository.beans.pv.BaseSyncStep_PV;

import java.io.Serializable;

import javax.ejb.EJBException;

// This is a generated class. Do not modify this file!
public abstract class
_BaseSyncStep_Impl
    implements BaseSyncStep_PV, Serializable
{

  public boolean
  isRemoved()
    throws EJBException
  {
    return false;
  }
  

  public String
  _getItemDescriptorName()
  {
    return "baseSyncStep";
  }

  public Class
  _getObjectInterfaceClass()
  {
    return BaseSyncStep.class;
  }

  /**
   * Copies only stepOption and syncStepType through the destination's setters, so the destination
   * keeps its own baseType and id.
   */
  public void copyTo(BaseSyncStep pDestination) throws EJBException
  {
    
      pDestination.setStepOption(getStepOption());
      
      pDestination.setSyncStepType(getSyncStepType());
      
  }

}
