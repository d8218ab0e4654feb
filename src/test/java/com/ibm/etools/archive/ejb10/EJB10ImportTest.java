/*
 * Checks EJB 1.0 import end to end. writeSample runs EJB10ArchiveInit.init once and writes a jar
 * of serialized session and entity descriptors under target/, and each test opens that jar or one
 * it writes itself. The checks cover the PrintEJB10Jar output, the converted beans and assembly
 * descriptor, the record of loaded names, inference of .ser entries when the manifest marks none,
 * refusal messages and default bean names. The target directory must already exist.
 */
package com.ibm.etools.archive.ejb10;

import static javax.ejb.deployment.ControlDescriptor.*;
import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.security.Identity;
import java.util.*;
import java.util.jar.*;

import javax.ejb.deployment.*;
import javax.naming.CompositeName;

import org.eclipse.jst.j2ee.common.EnvEntry;
import org.eclipse.jst.j2ee.common.SecurityRole;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonArchiveFactoryRegistry;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonArchiveResourceHandler;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.*;
import org.eclipse.jst.j2ee.ejb.*;
import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.etools.commonarchive.EJB10ArchiveInit;
import com.ibm.etools.commonarchive.EJBJarFile;

public class EJB10ImportTest {
    /**
     * Supplies real Method objects for the control descriptors and the access entry; their
     * signatures show as transfer(int) and audit.
     */
    public interface Teller {
        void transfer(int amount);
        void audit();
    }
    /**
     * The fields are public because getField finds only public fields; both become
     * container-managed fields of Account.
     */
    public static class AccountBean {
        public int balance;
        public String owner;
    }
    /**
     * java.security.Identity is abstract, so this subclass is what creates named identities for
     * run-as and access control.
     */
    public static class Role extends Identity {
        public Role(String name) {
            super(name);
        }
    }
    /**
     * These entry names are all marked in the sample manifest, and SAMPLE[0] is reused as the
     * teller entry in later tests. The path does not name the bean: the teller under bank/ is
     * named ejb_Teller from its home.
     */
    static final String[] SAMPLE = {"bank/Teller.ser", "bank/Clock.ser", "bank/Audit.ser", "bank/Account.ser"};
    static String sample;

    @BeforeClass
    public static void writeSample() throws Exception {
        // This must run before any jar is opened, because open casts to the EJBJarFile that the
        // installed factory produces.
        EJB10ArchiveInit.init();
        // Audit has one whole-bean control; the expected output prints its isolation 1 as
        // READ_UNCOMMITTED_LITERAL and its run-as 0 as UseCallerIdentity.
        EntityDescriptor audit = describe(new EntityDescriptor(), "bank/Audit", control(null, TX_SUPPORTS, 0, 1));
        audit.setReentrant(true);
        audit.setPrimaryKeyClassName("java.lang.String");
        EntityDescriptor account = describe(new EntityDescriptor(), "ejb/Account", control(null, TX_NOT_SUPPORTED, 0, 8));
        account.setPrimaryKeyClassName("java.lang.Integer");
        account.setContainerManagedFields(new java.lang.reflect.Field[]{AccountBean.class.getField("balance"), AccountBean.class.getField("owner")});
        // Clock's only control is bean-managed, so it converts to transaction type Bean, gets no
        // method transaction and prints isolation null for 0. No state type is set, so it is
        // Stateless.
        SessionDescriptor clock = describe(new SessionDescriptor(), "ejb/Clock", control(null, TX_BEAN_MANAGED, 0, 0));
        // Map.of leaves the entry order unspecified while the manifest lists SAMPLE order, yet the
        // expected output lists the beans as Account, Audit, Clock, Teller.
        sample = jar("sample-ejb10.jar", SAMPLE, Map.of(SAMPLE[0], teller(), SAMPLE[1], clock, SAMPLE[2], audit, SAMPLE[3], account));
    }
    /**
     * The teller has a whole-bean Required control running as caller, transfer as RequiresNew
     * running as clerk, and audit as Mandatory running as system. It is stateful with timeout 300,
     * one environment property and one access entry.
     */
    static SessionDescriptor teller() throws Exception {
        Method transfer = Teller.class.getMethod("transfer", int.class);
        ControlDescriptor specified = control(transfer, TX_REQUIRES_NEW, 1, 8);
        specified.setRunAsIdentity(new Role("clerk"));
        SessionDescriptor teller = describe(new SessionDescriptor(), "ejb/Teller", control(null, TX_REQUIRED, 0, 2), specified,
                control(Teller.class.getMethod("audit"), TX_MANDATORY, 2, 4));
        teller.setStateManagementType(SessionDescriptor.STATEFUL_SESSION);
        teller.setSessionTimeout(300);
        teller.setEnvironmentProperties(new Properties());
        teller.getEnvironmentProperties().setProperty("currency", "EUR");
        AccessControlEntry access = new AccessControlEntry();
        access.setMethod(transfer);
        access.setAllowedIdentities(new Identity[]{new Role("clerk"), new Role("manager")});
        teller.setAccessControlEntries(new AccessControlEntry[]{access});
        return teller;
    }
    static <T extends DeploymentDescriptor> T describe(T dd, String home, ControlDescriptor... controls) throws Exception {
        // For example, home ejb/Teller gives ejb.TellerBean, ejb.TellerHome and remote ejb.Teller;
        // the home later yields JNDI name ejb/Teller and bean name ejb_Teller.
        String name = home.replace('/', '.');
        dd.setBeanHomeName(new CompositeName(home));
        dd.setEnterpriseBeanClassName(name + "Bean");
        dd.setHomeInterfaceClassName(name + "Home");
        dd.setRemoteInterfaceClassName(name);
        dd.setControlDescriptors(controls);
        return dd;
    }
    static ControlDescriptor control(Method method, int transaction, int runAs, int isolation) {
        // A null method stands for the whole bean, which is printed and matched as *.
        ControlDescriptor control = new ControlDescriptor();
        control.setMethod(method);
        control.setTransactionAttribute(transaction);
        control.setRunAsMode(runAs);
        control.setIsolationLevel(isolation);
        return control;
    }
    /** Writes a jar of the bean classes under target/; the manifest marks the given entries; byte arrays go in as they are. */
    static String jar(String name, String[] marked, Map<String, Object> entries) throws IOException {
        // Each marked entry gets an Enterprise-Bean: True section. An empty array leaves only the
        // version, which is the case where .ser entries are inferred.
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        for (String entry : marked)
            manifest.getEntries().computeIfAbsent(entry, k -> new Attributes()).putValue("Enterprise-Bean", "True");
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream("target/" + name), manifest)) {
            // Copies the class files of the three nested types, the classes the descriptors refer
            // to, from the test class loader.
            for (Class c : new Class[]{Teller.class, AccountBean.class, Role.class}) {
                String file = c.getName().replace('.', '/') + ".class";
                out.putNextEntry(new JarEntry(file));
                out.write(c.getClassLoader().getResourceAsStream(file).readAllBytes());
            }
            for (Map.Entry<String, Object> entry : entries.entrySet()) {
                out.putNextEntry(new JarEntry(entry.getKey()));
                // Byte arrays go in raw, so junk bytes stay unreadable; any other value is
                // serialized, so a String becomes a readable object that is not a descriptor.
                out.write(entry.getValue() instanceof byte[] ? (byte[]) entry.getValue() : serialize(entry.getValue()));
            }
        }
        return "target/" + name;
    }
    static byte[] serialize(Object object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }
    static EJBJarFile open(String path) throws OpenFailureException {
        // The cast holds only after init has installed the factory that makes EJBJarFileImpl.
        return (EJBJarFile) CommonArchiveFactoryRegistry.INSTANCE.getCommonArchiveFactory().openEJBJarFile(path);
    }
    static String on(List methodElements) {
        // Formats the first element with a leading space, for example " ejb_Teller.transfer(int)",
        // so it can follow a transaction attribute or role names.
        MethodElement element = (MethodElement) methodElements.get(0);
        return " " + element.getEnterpriseBean().getName() + "." + element.getSignature();
    }

    @Test
    public void convertsMarkedJarAsTheExamplePrintsIt() throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The finally block restores System.out even when main throws.
        System.setOut(new PrintStream(printed));
        try {
            PrintEJB10Jar.main(new String[]{sample});
        } finally {
            System.setOut(out);
        }
        // The final empty string adds the separator after the last println. Clock prints timeout 0
        // because its descriptor never sets one.
        assertEquals(String.join(System.lineSeparator(), "ejb_Account (CMP entity) class ejb.AccountBean, JNDI name ejb/Account",
                "  run-as UseCallerIdentity on *", "  isolation SERIALIZABLE_LITERAL on *", "bank_Audit (entity) class bank.AuditBean, JNDI name bank/Audit",
                "  run-as UseCallerIdentity on *", "  isolation READ_UNCOMMITTED_LITERAL on *", "ejb_Clock (session) class ejb.ClockBean, JNDI name ejb/Clock",
                "  session timeout 0", "  run-as UseCallerIdentity on *", "  isolation null on *", "ejb_Teller (session) class ejb.TellerBean, JNDI name ejb/Teller",
                "  session timeout 300", "  run-as UseCallerIdentity on *", "  run-as clerk on transfer(int)", "  run-as UseSystemIdentity on audit",
                "  isolation READ_COMMITTED_LITERAL on *", "  isolation SERIALIZABLE_LITERAL on transfer(int)", "  isolation REPEATABLE_READ_LITERAL on audit", ""),
                printed.toString());

        EJBJarFile jar = open(sample);
        List beans = jar.getDeploymentDescriptor().getEnterpriseBeans();
        ContainerManagedEntity account = (ContainerManagedEntity) beans.get(0);
        Entity audit = (Entity) beans.get(1);
        Session clock = (Session) beans.get(2), teller = (Session) beans.get(3);
        EnvEntry env = (EnvEntry) teller.getEnvironmentProperties().get(0);
        assertEquals(List.of("java.lang.Integer", "java.lang.String", true, "Stateless", "Bean", "Stateful", "Container", "ejb.TellerHome", "ejb.Teller", "currency=EUR String"),
                List.of(account.getPrimaryKeyName(), audit.getPrimaryKeyName(), audit.isReentrant(), clock.getSessionType().getName(), clock.getTransactionType().getName(),
                        teller.getSessionType().getName(), teller.getTransactionType().getName(), teller.getHomeInterfaceName(), teller.getRemoteInterfaceName(),
                        env.getName() + "=" + env.getValue() + " " + env.getType()));
        assertArrayEquals(new String[]{"balance", "owner"}, account.listPersistentFieldNames());
        AssemblyDescriptor assembly = jar.getDeploymentDescriptor().getAssemblyDescriptor();
        List found = new ArrayList();
        for (Object o : assembly.getMethodTransactions())
            found.add(((MethodTransaction) o).getTransactionAttribute() + on(((MethodTransaction) o).getMethodElements()));
        // The list is sorted because the adaptor adds transactions in map order. Clock is absent
        // because it is bean-managed, and Teller's three controls give three entries.
        Collections.sort(found);
        assertEquals("[Mandatory ejb_Teller.audit, NotSupported ejb_Account.*, Required ejb_Teller.*, RequiresNew ejb_Teller.transfer(int), Supports bank_Audit.*]", found.toString());
        MethodPermission permission = (MethodPermission) assembly.getMethodPermissions().get(0);
        // Equal lists show that the permission holds the same two roles the adaptor created.
        assertEquals(assembly.getSecurityRoles(), permission.getRoles());
        assertEquals("clerk manager ejb_Teller.transfer(int)", ((SecurityRole) permission.getRoles().get(0)).getRoleName() + " "
                + ((SecurityRole) permission.getRoles().get(1)).getRoleName() + on(permission.getMethodElements()));
        jar.close();
    }

    @Test
    public void answersWhatWasLoaded() throws Exception {
        // The manifest marked every entry, so the names are not inferred. They come back sorted,
        // and the map keyed by entry name returns the teller with timeout 300.
        EJBJarFile jar = open(sample);
        assertTrue(jar.isImportedFrom10());
        DDNames names = EJBJar10ImportStrategyImpl.getLoadedDDNamesFrom(jar);
        assertFalse(names.isInferred());
        assertEquals(List.of("bank/Account.ser", "bank/Audit.ser", "bank/Clock.ser", "bank/Teller.ser"), names.getNames());
        assertEquals(300, ((SessionDescriptor) EJBJar10ImportStrategyImpl.getLoadedDeploymentDescriptorsFrom(jar).get(SAMPLE[0])).getSessionTimeout());
        jar.close();
    }

    @Test
    public void infersSerFilesAndLeavesOutTheUnreadable() throws Exception {
        // Nothing is marked, so .ser entries are inferred. Note.ser is a serialized String and
        // Junk.ser is raw bytes, so only the teller survives, both as a bean and in the names.
        EJBJarFile jar = open(jar("inferred.jar", new String[0], Map.of(SAMPLE[0], teller(), "bank/Note.ser", "not a descriptor", "bank/Junk.ser", "junk".getBytes())));
        assertEquals("ejb_Teller", ((EnterpriseBean) jar.getDeploymentDescriptor().getEnterpriseBeans().get(0)).getName());
        DDNames names = EJBJar10ImportStrategyImpl.getLoadedDDNamesFrom(jar);
        assertTrue(names.isInferred());
        assertEquals(List.of(SAMPLE[0]), names.getNames());
        jar.close();
        boolean[] closed = {false};
        // The stream records its close. The proxy returns it from getInputStream and null from
        // every other method, and reading it must throw StreamCorruptedException yet still close
        // it.
        InputStream junk = new ByteArrayInputStream("junk".getBytes()) { public void close() { closed[0] = true; } };
        Archive archive = (Archive) Proxy.newProxyInstance(Archive.class.getClassLoader(), new Class[]{Archive.class}, (p, m, a) -> m.getName().equals("getInputStream") ? junk : null);
        assertThrows(StreamCorruptedException.class, () -> EJBJar10ImportStrategyImpl.getDeploymentDescriptorFor("bank/Junk.ser", archive));
        assertTrue(closed[0]);
    }

    @Test
    public void refusesJarsWithoutReadableDescriptors() throws Exception {
        // An unmarked empty jar fails to open as an EJB jar; the marked jars below fail with the
        // find, load and missing-class messages in turn.
        String empty = jar("empty.jar", new String[0], Map.of());
        String message = assertThrows(OpenFailureException.class, () -> open(empty)).getMessage();
        assertTrue(message.contains(CommonArchiveResourceHandler.Archive_is_not_a_valid_EJB_EXC_));
        // SAMPLE[0] is marked but never written, so its descriptor cannot be found.
        assertRefused(CommonArchiveResourceHandler.manifest_dd_find_EXC_, Map.of());
        assertRefused(CommonArchiveResourceHandler.manifest_dd_load_EXC_, Map.of(SAMPLE[0], "not a descriptor"));
        // ISO-8859-1 maps each byte to one char and back, and $Tellez has the same length as
        // $Teller, so the stream stays well formed but names a class that does not exist.
        byte[] missingClass = new String(serialize(teller()), StandardCharsets.ISO_8859_1).replace("$Teller", "$Tellez").getBytes(StandardCharsets.ISO_8859_1);
        assertTrue(assertRefused(CommonArchiveResourceHandler.missing_class_EXC_, Map.of(SAMPLE[0], missingClass)).contains("Tellez"));
    }
    static String assertRefused(String message, Map<String, Object> entries) throws Exception {
        // Each call overwrites refused.jar. The expected text is the resource message formatted
        // with the entry name and an empty second argument, and it is matched as a prefix.
        String path = jar("refused.jar", new String[]{SAMPLE[0]}, entries);
        String actual = assertThrows(DeploymentDescriptorLoadException.class, () -> open(path)).getMessage();
        assertTrue(actual, actual.startsWith(CommonArchiveResourceHandler.getString(message, new Object[]{SAMPLE[0], ""})));
        return actual;
    }

    @Test
    public void namesBeansByHomeElseRemoteInterface() throws Exception {
        // Without a home name, the bean is named by the remote interface's simple name, so
        // bank.Teller and Teller both give Teller. A home name wins, with slashes becoming
        // underscores: ejb/bank/Teller gives ejb_bank_Teller.
        SessionDescriptor dd = new SessionDescriptor();
        dd.setRemoteInterfaceClassName("bank.Teller");
        assertEquals("Teller", EJBJar10ImportStrategyImpl.getDefaultBeanNameFor(dd));
        dd.setRemoteInterfaceClassName("Teller");
        assertEquals("Teller", EJBJar10ImportStrategyImpl.getDefaultBeanNameFor(dd));
        dd.setBeanHomeName(new CompositeName("ejb/bank/Teller"));
        assertEquals("ejb_bank_Teller", EJBJar10ImportStrategyImpl.getDefaultBeanNameFor(dd));
    }
}
