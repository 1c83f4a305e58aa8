// Stand-in for the container's atg.nucleus.naming.ComponentNameResolver.
package atg.nucleus.naming;

public interface ComponentNameResolver {
  /** The component registered under the name, or null. */
  Object resolveName(String pName);
}
