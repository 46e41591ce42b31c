#!/usr/bin/env bash
# Starts the plug-in in an Eclipse 4.9 IDE assembled from Maven Central (workbench-bundles.txt).
# Everything it fetches and writes stays under target/workbench; the workspace is target/workbench/workspace.
set -euo pipefail
cd "$(dirname "$0")"
W=$PWD/target/workbench

mvn -q -B package -DskipTests
plugin=$(ls "$PWD"/target/rss-*.jar)

# fetch the pinned bundles, each without its (open-ranged) dependencies
mkdir -p "$W"
{
	echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>workbench</artifactId><version>1</version><dependencies>'
	grep -v '^#' workbench-bundles.txt | while IFS=: read -r g a v; do
		echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version>"
		echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
	done
	echo '</dependencies></project>'
} > "$W/pom.xml"
rm -rf "$W/jars" "$W/wrapped"
mvn -q -B -f "$W/pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.6.1:copy-dependencies -DoutputDirectory="$W/jars"

# wrap <symbolic name> <version> <jar>...: plain jars as one directory bundle
wrap() {
	local name=$1 version=$2 dir=$W/wrapped/$1_$2
	shift 2
	mkdir -p "$dir/META-INF"
	local classpath="" packages=""
	for jar in "$@"; do
		mv "$W/jars/$jar" "$dir/"
		classpath="$classpath${classpath:+,}$jar"
		packages="$packages $(jar tf "$dir/$jar" | grep '\.class$' | grep / | sed 's|/[^/]*$||' | sort -u | tr / .)"
	done
	# manifest lines are at most 72 bytes; a longer header goes on in lines that begin with a space
	for header in "Manifest-Version: 1.0" "Bundle-ManifestVersion: 2" "Bundle-SymbolicName: $name" \
		"Bundle-Version: $version" "Bundle-ClassPath: $classpath" "DynamicImport-Package: *" \
		"Export-Package: $(for p in $packages; do echo "$p;version=\"$version\""; done | sort -u | paste -sd,)"; do
		echo "$header" | fold -w 70 | sed '2,$s/^/ /'
	done > "$dir/META-INF/MANIFEST.MF"
}
wrap com.ibm.icu 58.2.0 icu4j-58.2.jar
wrap org.apache.batik.css 1.9.1 batik-css-1.9.1.jar batik-util-1.9.1.jar batik-constants-1.9.1.jar batik-i18n-1.9.1.jar xmlgraphics-commons-2.2.jar
echo 'Import-Package: org.w3c.css.sac;version="1.3.0"' >> "$W"/wrapped/org.apache.batik.css_1.9.1/META-INF/MANIFEST.MF
wrap org.apache.commons.jxpath 1.3.0 commons-jxpath-1.3.jar

# configuration/config.ini: every bundle but the framework and the launcher, and the plug-in
bundles=""
for b in "$W"/jars/*.jar "$W"/wrapped/* "$plugin"; do
	case $(basename "$b") in
	org.eclipse.osgi-*|org.eclipse.equinox.launcher-*) continue ;;
	org.eclipse.equinox.common-*|org.apache.felix.scr-*|org.eclipse.equinox.event-*) b="$b@2:start" ;;
	org.eclipse.core.runtime-*) b="$b@4:start" ;;
	esac
	bundles="$bundles${bundles:+,}reference:file:$b"
done
rm -rf "$W/configuration"
mkdir -p "$W/configuration"
cat > "$W/configuration/config.ini" <<EOF
osgi.bundles=$bundles
osgi.bundles.defaultStartLevel=4
eclipse.application=org.eclipse.ui.ide.workbench
osgi.instance.area=file:$W/workspace
osgi.user.area=file:$W/user
osgi.install.area=file:$W/
eclipse.consoleLog=true
EOF

exec java -Dosgi.framework=file:"$(ls "$W"/jars/org.eclipse.osgi-*.jar)" -jar "$W"/jars/org.eclipse.equinox.launcher-*.jar \
	-configuration file:"$W"/configuration/ -consoleLog -clean
