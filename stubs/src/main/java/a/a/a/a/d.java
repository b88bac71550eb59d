// Stand-in for greenDAO's IdentityScopeType under its shortened name.
package a.a.a.a;

public enum d {
    None, Session
}
