// Stand-in for XXPermissions' OnPermissionCallback under its obfuscated name: a = onGranted
// (all = every asked permission granted), b = onDenied (never = denied for good).
package j7;

import java.util.List;

public interface f_2 {
    void a(List<String> permissions, boolean all);

    void b(List<String> permissions, boolean never);
}
