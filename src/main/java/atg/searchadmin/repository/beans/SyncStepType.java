package atg.searchadmin.repository.beans;

/**
 * This class is the local interface to the bean for SyncStepType.
 */

public interface SyncStepType extends javax.ejb.EJBLocalObject, SecureSearchAdminObject {
  /**
   * Property accessors for: id.
   */

  public java.lang.String getId()
    throws javax.ejb.EJBException;

  public void setId(java.lang.String pValue)
    throws javax.ejb.EJBException;

  /**
   * Property accessors for: name.
   */

  public java.lang.String getName()
    throws javax.ejb.EJBException;

  public void setName(java.lang.String pValue)
    throws javax.ejb.EJBException;

  /**
   * Property accessors for: enum.
   */

  public atg.searchadmin.repository.beans.SyncStepTypeEnum getEnum()
    throws javax.ejb.EJBException;

  /**
   * SyncStepTypeEnum is a separate type from the SyncStepTypeSuperStepEnum used by superStepEnum.
   */
  public void setEnum(atg.searchadmin.repository.beans.SyncStepTypeEnum pValue)
    throws javax.ejb.EJBException;

  /**
   * Property accessors for: availableOptions.
   */

  public java.util.List getAvailableOptions()
    throws javax.ejb.EJBException;

  /**
   * Raw List, so the type of the options it holds is not checked at compile time.
   */
  public void setAvailableOptions(java.util.List pValue)
    throws javax.ejb.EJBException;

  /**
   * Property accessors for: superStepEnum.
   */

  public atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum getSuperStepEnum()
    throws javax.ejb.EJBException;

  public void setSuperStepEnum(atg.searchadmin.repository.beans.SyncStepTypeSuperStepEnum pValue)
    throws javax.ejb.EJBException;

  /**
   * Information accessors:
   *   -- _isMutable(): whether this instance supports modification.
   *   -- isRemoved(): whether this instance has been removed.
   */

  public boolean _isMutable();

  /**
   * Unlike _isMutable(), this accessor declares EJBException.
   */
  public boolean isRemoved()
    throws javax.ejb.EJBException;

  /**
   * Operations.
   */

  public abstract void copyTo(SyncStepType pDestination)
    throws javax.ejb.EJBException;

  /**
   * Operations specific to a writable instance.
   */

  public abstract void writeInstance()
    throws javax.ejb.EJBException;

  /**
   * Paired with writeInstance as operations for a writable instance; _isMutable() reports whether
   * this instance supports modification.
   */
  public abstract void prepareInstanceForWrite()
    throws javax.ejb.EJBException;
};
