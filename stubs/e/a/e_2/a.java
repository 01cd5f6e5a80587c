// Stand-in for the rate-dialog library's callback interface (obfuscated e.a.e_2.a); the code
// implements it without members, so it declares none.
package e.a.e_2;

public interface a {
}
