/*
 * Declares the properties of a ContentSourceTargetIds bean: id and index id strings, a
 * SearchProject link, and two shared id strings for a content source and a logical partition, each
 * with a getter and setter.
 */
package atg.searchadmin.repository.beans.pv;

import atg.searchadmin.repository.beans.ContentSourceTargetIds;

import javax.ejb.EJBException;

public interface ContentSourceTargetIds_PV extends ContentSourceTargetIds
{

    public java.lang.String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public java.lang.String getIndexId() throws EJBException;

    public void setIndexId(String pIndexId) throws EJBException;

    public atg.searchadmin.repository.beans.SearchProject getSearchProject()
             throws EJBException;

    public void setSearchProject(atg.searchadmin.repository.beans.SearchProject pSearchProject)
             throws EJBException;

    /**
     * The shared content source and logical partition ids are plain Strings, not links to
     * ContentSource or LogicalPartition beans as other contracts here use.
     */
    public java.lang.String getSharedContentSourceId()
             throws EJBException;

    public void setSharedContentSourceId(String pSharedContentSourceId)
             throws EJBException;

    public java.lang.String getSharedLogicalPartitionId()
             throws EJBException;

    public void setSharedLogicalPartitionId(String pSharedLogicalPartitionId)
             throws EJBException;

    public boolean isRemoved() throws EJBException;

    public void copyTo(ContentSourceTargetIds pContentSourceTargetIds)
             throws EJBException;

    public void writeInstance() throws EJBException;

    public void prepareInstanceForWrite() throws EJBException;

    public boolean _isMutable();
}
