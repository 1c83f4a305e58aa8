/*
 * Local EJB view of a sync step option holding a name and an optionType; SyncStepOptionBeanInfo
 * marks both properties required.
 */
package atg.searchadmin.repository.beans;

/**
 * Sync step Optional configuration option for a sync step
 */
public interface SyncStepOption extends javax.ejb.EJBLocalObject, SecureSearchAdminObject
{
  public String getName() throws javax.ejb.EJBException;
  public void setName( String pName) throws javax.ejb.EJBException;
  /**
   * The Java type here is SyncStepOptionOptionType, while the BeanInfo lists optionType under
   * TypeName enumerated.
   */
  public atg.searchadmin.repository.beans.SyncStepOptionOptionType getOptionType() throws javax.ejb.EJBException;
  public void setOptionType( atg.searchadmin.repository.beans.SyncStepOptionOptionType pOptionType) throws javax.ejb.EJBException;
  public boolean isRemoved() throws javax.ejb.EJBException;
  public void copyTo( SyncStepOption pDst ) throws javax.ejb.EJBException;
  public void writeInstance() throws javax.ejb.EJBException;
  public void prepareInstanceForWrite() throws javax.ejb.EJBException;
  public boolean _isMutable();
} // end of SyncStepOption
