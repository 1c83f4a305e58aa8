/*
 * Declares the local EJB view of an organization that has an id, a name, a parent organization of
 * the same type and a Set of search projects, plus copy and write operations.
 */
package atg.searchadmin.repository.beans;

import java.util.Set;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;

public interface SecureOrganization
        extends EJBLocalObject {
    public String getId() throws EJBException;

    public void setId(String pId) throws EJBException;

    public String getName() throws EJBException;

    public void setName(String pName) throws EJBException;

    public SecureOrganization getParent() throws EJBException;

    /**
     * Because the parent has the same type, organizations can be chained into a hierarchy.
     */
    public void setParent(SecureOrganization pParent) throws EJBException;

    public Set getSearchProjects() throws EJBException;

    public void setSearchProjects(Set pSearchProjects) throws EJBException;

    public boolean isRemoved() throws EJBException;

    /**
     * The target pTarget is a second SecureOrganization.
     */
    public void copyTo(SecureOrganization pTarget) throws EJBException;

    public void writeInstance()
            throws EJBException;

    public void prepareInstanceForWrite()
            throws EJBException;

    /**
     * The only method here that does not declare EJBException.
     */
    public boolean _isMutable();
}
