/*
 * Accepts a YAML spec version only when its b equals 1 and returns it unchanged; any other value
 * throws YamlVersionException with the version's toString text.
 */
package yaml.version;

import java.util.function.UnaryOperator;

import org.snakeyaml.engine.v2.common.SpecVersion;
import org.snakeyaml.engine.v2.exceptions.YamlVersionException;

public final class YamlVersionValidator implements UnaryOperator {

    @Override
    public final Object apply(Object t) {

        SpecVersion specVersion = (SpecVersion) t;
        if (specVersion.b != 1) {
            throw new YamlVersionException(specVersion.toString());
        }

        return specVersion;
    }

}
