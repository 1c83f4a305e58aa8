/*
 * Checks that NucleusComponents.lookup resolves a "dynamo:" name to the component registered under
 * that path in a Nucleus made in the test, and throws NamingException for a path with no
 * component.
 */
package atg.searchadmin.nucleus;

import static org.junit.Assert.assertSame;

import atg.nucleus.GenericService;
import atg.nucleus.Nucleus;

import javax.naming.NamingException;
import org.junit.Test;

public class NucleusComponentsTest {
  @Test
  public void lookupResolvesComponentNamesThroughJndi() throws Exception {
    GenericService component = new GenericService();
    new Nucleus().putElement("/atg/test/Component", component);
    assertSame(component, NucleusComponents.lookup("dynamo:/atg/test/Component"));
  }

  @Test(expected = NamingException.class)
  public void lookupOfAnUnregisteredNameFails() throws Exception {
    new Nucleus();
    NucleusComponents.lookup("dynamo:/atg/test/Missing");
  }
}
