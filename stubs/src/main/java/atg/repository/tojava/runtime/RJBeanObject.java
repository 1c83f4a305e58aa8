// Stand-in for the generated-bean runtime's atg.repository.tojava.runtime.RJBeanObject: a
// generated bean that holds its values in fields, not in a repository item.
package atg.repository.tojava.runtime;

import javax.ejb.EJBLocalHome;

public interface RJBeanObject extends RJObject {
  /** The repository-backed home of the same bean type. */
  EJBLocalHome _getRepositoryHome();
}
