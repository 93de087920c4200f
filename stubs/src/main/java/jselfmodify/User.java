// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify;

/**
 * A user of the path tree. Every Mount call names one; this stand-in checks no rights.
 */
public class User{
}
