package com.ibm.etools.archive.ejb10;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EjbbndFactory;
import com.ibm.ejs.models.base.bindings.ejbbnd.EnterpriseBeanBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.impl.EjbbndFactoryImpl;
import com.ibm.ejs.models.base.extensions.ejbext.EJBJarExtension;
import com.ibm.ejs.models.base.extensions.ejbext.EjbExtensionsHelper;
import com.ibm.ejs.models.base.extensions.ejbext.EjbextFactory;
import com.ibm.ejs.models.base.extensions.ejbext.EjbextPackage;
import com.ibm.ejs.models.base.extensions.ejbext.EnterpriseBeanExtension;
import com.ibm.ejs.models.base.extensions.ejbext.Identity;
import com.ibm.ejs.models.base.extensions.ejbext.IsolationLevelAttributes;
import com.ibm.ejs.models.base.extensions.ejbext.RunAsSpecifiedIdentity;
import com.ibm.ejs.models.base.extensions.ejbext.SecurityIdentity;
import com.ibm.ejs.models.base.extensions.ejbext.SessionExtension;
import com.ibm.ejs.models.base.extensions.ejbext.TxIsolationLevel;
import com.ibm.ejs.models.base.extensions.ejbext.impl.EjbextFactoryImpl;
import com.ibm.etools.commonarchive.EJBJarFile;
import com.ibm.etools.j2ee.ejb10.readers.AssemblyDescriptor10ReadAdaptor;
import com.ibm.etools.j2ee.ejb10.readers.ContainerManagedEntity10ReadAdapter;
import com.ibm.etools.j2ee.ejb10.readers.EnterpriseBean10ReadAdapter;
import com.ibm.etools.j2ee.ejb10.readers.Entity10ReadAdapter;
import com.ibm.etools.j2ee.ejb10.readers.Session10ReadAdapter;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StreamCorruptedException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;

import javax.ejb.deployment.ControlDescriptor;
import javax.ejb.deployment.DeploymentDescriptor;
import javax.ejb.deployment.EntityDescriptor;
import javax.ejb.deployment.SessionDescriptor;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.jem.internal.java.adapters.ReflectionAdaptor;
import org.eclipse.jem.util.logger.proxy.Logger;
import org.eclipse.jst.j2ee.common.internal.util.IDUtility;
import org.eclipse.jst.j2ee.commonarchivecore.internal.Archive;
import org.eclipse.jst.j2ee.commonarchivecore.internal.CommonArchiveResourceHandler;
import org.eclipse.jst.j2ee.commonarchivecore.internal.File;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.DeploymentDescriptorLoadException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.NoEJB10DescriptorsException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.NotADeploymentDescriptorException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveManifest;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveTypeDiscriminator;
import org.eclipse.jst.j2ee.commonarchivecore.internal.helpers.ArchiveTypeDiscriminatorImpl;
import org.eclipse.jst.j2ee.commonarchivecore.internal.strategy.ImportStrategy;
import org.eclipse.jst.j2ee.commonarchivecore.internal.strategy.ImportStrategyImpl;
import org.eclipse.jst.j2ee.commonarchivecore.internal.util.ArchiveUtil;
import org.eclipse.jst.j2ee.commonarchivecore.internal.util.ObjectInputStreamCustomResolver;
import org.eclipse.jst.j2ee.ejb.AssemblyDescriptor;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.EjbPackage;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;
import org.eclipse.jst.j2ee.ejb.MethodElement;
import org.eclipse.jst.j2ee.internal.common.XMLResource;

public class EJBJar10ImportStrategyImpl extends ImportStrategyImpl implements EJBJar10ImportStrategy {

    protected Map deploymentDescriptors;
    protected DDNames ddNames;
    protected static Discriminator discriminator;
    /**
     * Class handles testing if an archive is of this type and what kind of import strategy to
     * create from the archive.
     */
    public static class Discriminator extends ArchiveTypeDiscriminatorImpl {
        public Archive convert(Archive archive) throws OpenFailureException {

            try {
                return super.convert(archive);
            } catch (NoEJB10DescriptorsException e) {
                // No EJB 1.0 descriptors could be read; not convertible
            }
            return null;
        }
        /**
         * Answers true if the source archive has EJB 1.0 deployment descriptors
         * @return boolean, true if deployment descriptor names were found in the source archive
         */
        public boolean canImport(Archive archive) {
            return !getDeploymentDescriptorNames(archive).getNames().isEmpty();
        }
        /**
         * Answer an import strategy for the source archive, loaded with its sorted deployment descriptors.
         * @return the new import strategy
         */
        public ImportStrategy createImportStrategy(Archive targetArchive, Archive sourceArchive) {
            EJBJar10ImportStrategyImpl strategy = new EJBJar10ImportStrategyImpl();
            DDNames names = getDeploymentDescriptorNamesSorted(sourceArchive);
            strategy.setDDNames(names);
            strategy.setDeploymentDescriptors(getDeploymentDescriptors(sourceArchive, names));
            return strategy;
        }
        public String getUnableToOpenMessage() {
            return CommonArchiveResourceHandler.Archive_is_not_a_valid_EJB_EXC_;
        }
        /**
         * Answer a new EJB jar file to convert into.
         * @return EJBJarFile
         */
        public Archive createConvertedArchive() {
            return EJBJar10ImportStrategyImpl.getArchiveFactory().createEJBJarFile();
        }
        /**
         * Answer the converted archive for the specified source archive, or null if it was not converted.
         * @param sourceArchive
         * @return Archive
         * @exception org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException, thrown if we can't read the source archive.
         */
        public Archive openArchive(Archive sourceArchive) throws OpenFailureException {
            Archive archive = super.openArchive(sourceArchive);
            return (archive == sourceArchive) ? null : archive;
        }
    }
    public void addAssemblyDescriptor() {
        EJBJar jar = getEjbJar();
        AssemblyDescriptor descriptor = getEjbFactory().createAssemblyDescriptor();
        AssemblyDescriptor10ReadAdaptor adaptor = new AssemblyDescriptor10ReadAdaptor(descriptor, getDeploymentDescriptors());
        jar.setAssemblyDescriptor(descriptor);
        adaptor.reflectValuesIfNecessary();
    }
    public void addBindings() {
        EJBJarBinding binding = getEJBJarFile().getBindings();
        DeploymentDescriptor dd;
        for (Iterator i = getDeploymentDescriptors().values().iterator(); i.hasNext();) {
            dd = (DeploymentDescriptor) i.next();
            addEjbBinding(dd, binding);
        }
    }
    /**
     * Add Binding information for the given deployment descriptor
     * @param ejb Must be an instance of javax.ejb.deployment.EntityDescriptor or a javax.ejb.deployment.SessionDescriptor
     */
    protected EnterpriseBeanBinding addEjbBinding(DeploymentDescriptor ejb, EJBJarBinding binding) {
        EnterpriseBeanBinding ejbBinding = binding.getEJBBinding(getEnterpriseBeanFor(ejb));
        ejbBinding.setJndiName(ejb.getBeanHomeName().toString());
        return ejbBinding;
    }
    /**
     * Add Extension information for the given deployment descriptor
     * @param ejb Must be an instance of javax.ejb.deployment.EntityDescriptor or a javax.ejb.deployment.SessionDescriptor
     */
    protected EnterpriseBeanExtension addEjbExtension(DeploymentDescriptor ejb, EJBJarExtension theExension) {
        EnterpriseBeanExtension ejbExtension = theExension.getEJBExtension(getEnterpriseBeanFor(ejb));
        if (ejbExtension.isSession())
            ((SessionExtension) ejbExtension).setTimeout(((SessionDescriptor) ejb).getSessionTimeout());
        ControlDescriptor controlDescs[] = ejb.getControlDescriptors();
        if (controlDescs != null) {
            for (int i = 0; i < controlDescs.length; i++) {
                ControlDescriptor thisDesc = controlDescs[i];
                ejbExtension.getRunAsSettings().add(convertControlDescriptor(ejb, thisDesc));
            }
        }
        return ejbExtension;
    }
    public void addEnterpriseBeans() {
        EnterpriseBean newBean;
        EJBJar jar = getEjbJar();
        String name;
        List jarFileNames;
        int i;
        if (getDeploymentDescriptors().isEmpty()) {
            throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.no_dds_10_EXC_, new Object[]{getArchive().getURI()}));
        }
        jarFileNames = getDeploymentDescriptorNames();
        for (i = 0; i < jarFileNames.size(); i++) {
            name = (String) jarFileNames.get(i);
            newBean = createEnterpriseBeanFor((DeploymentDescriptor) getDeploymentDescriptors().get(name));
            jar.getEnterpriseBeans().add(newBean);
            IDUtility.setDefaultID(newBean);
            ReflectionAdaptor adaptor = ReflectionAdaptor.retrieveAdaptorFrom(newBean);
            adaptor.reflectValuesIfNecessary();
        }
    }
    /**
     * @see ImportStrategy#addExtensions()
     */
    public void addExtensions() {
        EJBJarExtension theExension = getEJBJarFile().getExtensions();
        DeploymentDescriptor dd;
        for (Iterator i = getDeploymentDescriptors().values().iterator(); i.hasNext();) {
            dd = (DeploymentDescriptor) i.next();
            addEjbExtension(dd, theExension);
        }
    }
    /**
     * Creates a security identity from a control descriptor.
     * @param ejb The deployment descriptor for the bean
     * @param desc The control descriptor to convert
     */
    protected SecurityIdentity convertControlDescriptor(DeploymentDescriptor ejb, ControlDescriptor desc) {
        SecurityIdentity retVal = getExtensionsFactory().createSecurityIdentity();
        //Set the run as mode
        int descModeInt = desc.getRunAsMode();
        if (descModeInt == 0)
            retVal.setRunAsMode(((EjbextPackage) EPackage.Registry.INSTANCE.getEPackage("ejbext.xmi")).getEjbextFactory().createUseCallerIdentity());
        else if (descModeInt == 2)
            retVal.setRunAsMode(((EjbextPackage) EPackage.Registry.INSTANCE.getEPackage("ejbext.xmi")).getEjbextFactory().createUseSystemIdentity());
        else if (descModeInt == 1) {
            RunAsSpecifiedIdentity identity = ((EjbextPackage) EPackage.Registry.INSTANCE.getEPackage("ejbext.xmi")).getEjbextFactory().createRunAsSpecifiedIdentity();
            retVal.setRunAsMode(identity);
            if (desc.getRunAsIdentity() != null) {
                Identity role = getExtensionsFactory().createIdentity();
                role.setRoleName(desc.getRunAsIdentity().toString());
                role.setDescription(desc.getRunAsIdentity().getInfo());
                identity.setRunAsSpecifiedIdentity(role);
            }
        }
        //Create the method element
        Method bMethod = desc.getMethod();
        MethodElement methElement = getEjbFactory().createMethodElementFrom(bMethod), isolationMethodElement = getEjbFactory().createMethodElementFrom(bMethod);
        EnterpriseBean bean = getEnterpriseBeanFor(ejb);
        methElement.setEnterpriseBean(bean);
        isolationMethodElement.setEnterpriseBean(bean);
        retVal.getMethodElements().add(methElement);
        //Create the isolation level
        copyIsolationLevel(isolationMethodElement, desc);
        return retVal;
    }
    /**
     * Adds isolation level attributes for the method element to its bean's extension,
     * using the isolation level of the control descriptor.
     * @param originalElement method element referencing a bean
     * @param controlDesc control descriptor holding the isolation level
     */
    public void copyIsolationLevel(MethodElement originalElement, ControlDescriptor controlDesc) {
        EnterpriseBeanExtension theBeanExt = EjbExtensionsHelper.getEjbExtension(originalElement.getEnterpriseBean());
        IsolationLevelAttributes levelAtts = getEjbextFactory().createIsolationLevelAttributes();
        theBeanExt.getIsolationLevelAttributes().add(levelAtts);
        levelAtts.getMethodElements().add(originalElement);
        if (controlDesc.getIsolationLevel() == Connection.TRANSACTION_READ_COMMITTED)
            levelAtts.setIsolationLevel(TxIsolationLevel.READ_COMMITTED_LITERAL);
        else if (controlDesc.getIsolationLevel() == Connection.TRANSACTION_READ_UNCOMMITTED)
            levelAtts.setIsolationLevel(TxIsolationLevel.READ_UNCOMMITTED_LITERAL);
        else if (controlDesc.getIsolationLevel() == Connection.TRANSACTION_REPEATABLE_READ)
            levelAtts.setIsolationLevel(TxIsolationLevel.REPEATABLE_READ_LITERAL);
        else if (controlDesc.getIsolationLevel() == Connection.TRANSACTION_SERIALIZABLE)
            levelAtts.setIsolationLevel(TxIsolationLevel.SERIALIZABLE_LITERAL);
    }
    protected EnterpriseBean createEnterpriseBeanFor(DeploymentDescriptor descriptor) {
        if (descriptor == null)
            return null;
        EnterpriseBean newBean = null;
        EnterpriseBean10ReadAdapter adapt = null;
        if (descriptor instanceof SessionDescriptor) {
            newBean = getEjbFactory().createSession();
            adapt = new Session10ReadAdapter(newBean, descriptor);
        } else if (descriptor instanceof EntityDescriptor) {
            Field cmFields[] = ((EntityDescriptor) descriptor).getContainerManagedFields();
            if ((cmFields == null) || (cmFields.length == 0)) {
                newBean = getEjbFactory().createEntity();
                adapt = new Entity10ReadAdapter(newBean, descriptor);
            } else {
                newBean = getEjbFactory().createContainerManagedEntity();
                adapt = new ContainerManagedEntity10ReadAdapter(newBean, descriptor);
            }
        }
        newBean.setName(getDefaultBeanNameFor(descriptor));
        newBean.eAdapters().add(adapt);
        return newBean;
    }
    public ImportStrategy createImportStrategy(Archive archive, Archive sourceArchive) {
        return getDiscriminator().createImportStrategy(archive, sourceArchive);
    }
    protected EjbbndFactory getBindingsFactory() {
        return (EjbbndFactory) EjbbndFactoryImpl.getPackage().getEFactoryInstance();
    }
    public DDNames getDDNames() {
        return ddNames;
    }
    /**
     * Answers the default bean name for the descriptor: the home name with '/' replaced by '_',
     * or else the simple name of the remote interface.
     */
    public static String getDefaultBeanNameFor(DeploymentDescriptor ejb) {
        if (ejb.getBeanHomeName() != null) {
            return ejb.getBeanHomeName().toString().replace('/', '_');
        }
        String remoteName = ejb.getRemoteInterfaceClassName();
        int index = remoteName.lastIndexOf('.');
        return remoteName.substring(index == -1 ? 0 : index + 1);
    }
    /**
     * Answer the deployment descriptor for the supplied name in the supplied archive.
     * Will retrieve contents of document as an input stream from the supplied archive and deserialize the
     * input stream into a DeploymentDescriptor object using a custom object input stream.
     * @param name
     * @param currentArchive
     * @exception StreamCorruptedException, thrown if the supplied file is not a serialized deployment descriptor
     * @exception DeploymentDescriptorLoadException, thrown this is a lower level import exception
     */
    protected static DeploymentDescriptor getDeploymentDescriptorFor(String name, Archive currentArchive) throws StreamCorruptedException, NotADeploymentDescriptorException {
        InputStream ddInputStream = null;
        try {
            ddInputStream = currentArchive.getInputStream(name);
        } catch (FileNotFoundException e) {
            throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.manifest_dd_find_EXC_, new Object[]{name}), e);
        } catch (IOException e) {
            throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.io_ex_reading_dd_EXC_, new Object[]{name}), e);
        }
        ObjectInputStreamCustomResolver objectStream = null;
        Object deployableObject = null;
        try {
            objectStream = new ObjectInputStreamCustomResolver(ddInputStream, currentArchive.getArchiveClassLoader());
            deployableObject = objectStream.readObject();
            if (!(deployableObject instanceof DeploymentDescriptor)) {
                throw new NotADeploymentDescriptorException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.ser_not_dd_EXC_, new Object[]{name}));
            }
        } catch (StreamCorruptedException e) {
            throw e;
        } catch (NotADeploymentDescriptorException e) {
            throw e;
        } catch (ClassNotFoundException e) {
            handleMissingClass(e, name);
        } catch (NoClassDefFoundError e) {
            handleMissingClass(e, name);
        } catch (Exception e) {
            throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.reading_dd_EXC_, new Object[]{name}), e);
        } finally {
            try {
                if (objectStream != null) {
                    objectStream.close();
                } else {
                    ddInputStream.close();
                }
            } catch (IOException ex) {
            }
        }
        return (DeploymentDescriptor) deployableObject;
    }
    public List getDeploymentDescriptorNames() {
        return ddNames.getNames();
    }
    /**
     * Traverse the Manifest for the entries marked as enterprise beans
     * @return DDNames - the names of those entries; if there are none and the archive
     * is not a directory, the names of the .ser files in the archive
     */
    public static DDNames getDeploymentDescriptorNames(Archive archive) {
        return getDeploymentDescriptorNames(archive, false);
    }
    public static DDNames getDeploymentDescriptorNames(Archive archive, boolean sortForJ2EE) {
        boolean wasInferred = false;
        List fileNames = new ArrayList();
        if (getEJBEntries(archive.getManifest()).isEmpty() == false) {
            List ejbEntries = getEJBEntries(archive.getManifest());
            if (sortForJ2EE)
                Collections.sort(ejbEntries, Ejb10ManifestComparatorImpl.getSingleton());
            for (int i = 0; i < ejbEntries.size(); i++) {
                Map.Entry e = (Map.Entry) ejbEntries.get(i);
                fileNames.add(e.getKey());
            }
        }
        if ((fileNames.size() == 0) && (!archive.getLoadStrategy().isDirectory())) {
            fileNames = getInferredDeploymentDescriptorNames(archive);
            wasInferred = true;
        }
        return new DDNames(fileNames, wasInferred);
    }
    public static DDNames getDeploymentDescriptorNamesSorted(Archive sourceArchive) {
        return EJBJar10ImportStrategyImpl.getDeploymentDescriptorNames(sourceArchive, true);
    }
    public Map getDeploymentDescriptors() {
        if (deploymentDescriptors == null)
            deploymentDescriptors = new HashMap();
        return deploymentDescriptors;
    }
    public static Map getDeploymentDescriptors(Archive currentArchive, DDNames ddNames) {
        List names = new ArrayList(ddNames.getNames());
        int size = names.size();
        if (size == 0)
            return null;
        //Grow early, 0.75 = gross
        Map exceptions = null;
        Map descriptors = new HashMap((int) (size / 0.75F));
        for (int i = 0; i < size; i++) {
            String name = (String) names.get(i);
            try {
                descriptors.put(name, getDeploymentDescriptorFor(name, currentArchive));
            } catch (StreamCorruptedException e) {
                not_A_DD(ddNames, name, e);
                if (exceptions == null) {
                    //Grow early, 0.75 = gross
                    exceptions = new HashMap((int) (size / 0.75F));
                }
                exceptions.put(name, e);
            } catch (NotADeploymentDescriptorException e) {
                not_A_DD(ddNames, name, e);
                if (exceptions == null) {
                    //Grow early, 0.75 = gross
                    exceptions = new HashMap((int) (size / 0.75F));
                }
                exceptions.put(name, e);
            } catch (DeploymentDescriptorLoadException e) {
                not_A_DD(ddNames, name, e);
                if (exceptions == null) {
                    //Grow early, 0.75 = gross
                    exceptions = new HashMap((int) (size / 0.75F));
                }
                exceptions.put(name, e);
            }
        }
        if (descriptors.isEmpty())
            throw new NoEJB10DescriptorsException();
        if (exceptions != null && !exceptions.isEmpty() && ddNames.isInferred()) {
            StringBuffer buff = new StringBuffer();
            buff.append(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.inferred_dds_EXC_, new Object[]{currentArchive.getName()}));
            buff.append(CommonArchiveResourceHandler._The_following_files_could_EXC_);
            buff.append('\n');
            Iterator it = exceptions.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                buff.append(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.filename_exception_EXC_, new Object[]{entry.getKey(), ((Exception) entry.getValue()).getMessage()}));
                buff.append('\n');
            }
            Logger.getLogger().logTrace(buff.toString());
        }
        return descriptors;
    }
    public static ArchiveTypeDiscriminator getDiscriminator() {
        return (discriminator == null) ? (discriminator = new Discriminator()) : discriminator;
    }
    /**
     * @return a list of the manifest entries marked as enterprise beans
     * @param theManifest the archive manifest
     */
    public static List getEJBEntries(ArchiveManifest theManifest) {
        if (theManifest == null)
            return Collections.EMPTY_LIST;
        List ejbList = new ArrayList();
        Iterator iter = theManifest.getEntries().entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String entValue = ArchiveUtil.getValueIgnoreKeyCase("Enterprise-bean", (Attributes) entry.getValue());
            if ("true".equalsIgnoreCase(entValue)) {
                ejbList.add(entry);
            }
        }
        return ejbList;
    }
    /**
     * @return EjbextFactory The factory for ejbext.ecore model
     */
    public EjbextFactory getEjbextFactory() {
        return ((EjbextPackage) EPackage.Registry.INSTANCE.getEPackage("ejbext.xmi")).getEjbextFactory();
    }
    /**
     * this method is protected
     * @return ejb.EjbFactory
     */
    protected EjbFactory getEjbFactory() {
        return ((EjbPackage) EjbPackage.Registry.INSTANCE.getEPackage("ejb.xmi")).getEjbFactory();
    }
    /**
     * Returns the EJB jar deployment descriptor.
     * @return EJBJar
     */
    public EJBJar getEjbJar() {
        return getEJBJarFile().getDeploymentDescriptor();
    }
    /**
     * Returns the EJBArchive.
     * @return EJBJarFile
     */
    public EJBJarFile getEJBJarFile() {
        return (EJBJarFile) getArchive();
    }
    /**
     * Returns the corresponding modelled enterprise bean
     * for the given deployment descriptor.
     * @param descriptor DeploymentDescriptor
     * @return EnterpriseBean
     */
    public EnterpriseBean getEnterpriseBeanFor(DeploymentDescriptor descriptor) {
        return getEjbJar().getEnterpriseBeanNamed(getDefaultBeanNameFor(descriptor));
    }
    protected EjbextFactory getExtensionsFactory() {
        return (EjbextFactory) EjbextFactoryImpl.getPackage().getEFactoryInstance();
    }
    /**
     * Answers the names of all .ser files in the archive
     * @return List - list of strings for the file names
     */
    public static List getInferredDeploymentDescriptorNames(Archive currentArchive) {
        List fileNames = new ArrayList();
        List files = currentArchive.getFiles();
        for (int i = 0; i < files.size(); i++) {
            File thisFile = (File) files.get(i);
            if (thisFile.getURI().toLowerCase().endsWith(".ser")) {
                fileNames.add(thisFile.getURI());
            }
        }
        return fileNames;
    }
    public static DDNames getLoadedDDNamesFrom(EJBJarFile module) {
        return ((EJBJar10ImportStrategy) module.getImportStrategy()).getDDNames();
    }
    public static Map getLoadedDeploymentDescriptorsFrom(EJBJarFile module) {
        return ((EJBJar10ImportStrategy) module.getImportStrategy()).getDeploymentDescriptors();
    }
    /**
     * Throws a DeploymentDescriptorLoadException, indicating that a class (either implementation bean or interface)
     * is missing for the supplied serialzed deployment descriptor document.  This method will always throw; it will
     * never return.
     * @param _originalException original Exception thrown indicating a missing class
     * @param _ddName name of the deployment descriptor for which we're attempting to read content.
     * @exception DeploymentDescriptorLoadException
     */
    protected static void handleMissingClass(Throwable _originalException, String _ddName) throws DeploymentDescriptorLoadException {
        throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.missing_class_EXC_, new Object[]{_ddName, _originalException.getMessage()}));
    }
    public void importMetaData() throws java.lang.Exception {
        EJBJarFile jarFile = (EJBJarFile) getArchive();
        // Create the resource
        XMLResource res = (XMLResource) jarFile.makeDeploymentDescriptorResource();
        res.setVersionID(XMLResource.J2EE_1_2_ID);
        // have to set the new ID
        ((XMIResource) jarFile.getDeploymentDescriptor().eResource()).setID(jarFile.getDeploymentDescriptor(), "ejb-jar_ID");
        jarFile.getDeploymentDescriptor().setDisplayName(ArchiveUtil.truncateIgnoreCase(jarFile.getName(), ".jar"));
        addEnterpriseBeans();
        addAssemblyDescriptor();
        addBindings();
        addExtensions();
        jarFile.reflectFinderDescriptorsIfNecessary();
    }
    /**
     * Answers true, as this is an EJB 1.0 Import Strategy.
     */
    public boolean isEJB10() {
        return true;
    }
    protected static void not_A_DD(DDNames ddNames, String name, DeploymentDescriptorLoadException e) {
        if (ddNames.isInferred()) {
            ddNames.getNames().remove(name);
        } else {
            throw e;
        }
    }
    protected static void not_A_DD(DDNames ddNames, String name, Exception e) {
        if (ddNames.isInferred()) {
            ddNames.getNames().remove(name);
        } else {
            throw new DeploymentDescriptorLoadException(CommonArchiveResourceHandler.getString(CommonArchiveResourceHandler.manifest_dd_load_EXC_, new Object[]{name}), e);
        }
    }
    public void setDDNames(DDNames names) {
        ddNames = names;
    }
    public void setDeploymentDescriptors(Map map) {
        deploymentDescriptors = map;
    }
}
